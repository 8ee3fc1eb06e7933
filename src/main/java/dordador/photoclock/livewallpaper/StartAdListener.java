package dordador.photoclock.livewallpaper;

/**
 * The start screen's banner listener. It keeps the ad SDK's default callbacks.
 */
class StartAdListener extends com.google.android.gms.ads.a_2 {
	final StartActivity activity;

	StartAdListener(StartActivity activity){
		super();
		this.activity = activity;
	}
}
