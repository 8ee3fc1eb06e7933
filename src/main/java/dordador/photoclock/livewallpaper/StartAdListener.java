/*
 * Every callback is AdListener's own, so a loaded or failed banner changes nothing on the start
 * screen.
 */
package dordador.photoclock.livewallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * The start screen's banner listener. It keeps the ad SDK's default callbacks.
 */
class StartAdListener extends AdListener {
	final StartActivity activity;

	StartAdListener(StartActivity activity){
		super();
		this.activity = activity;
	}
}
