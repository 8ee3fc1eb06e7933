package dordador.photoclock.livewallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * From onAdClosed(), calls OptionsSettingsActivity.loadAd, so a new interstitial request follows
 * that callback.
 */
class OptionsAdListener extends AdListener {
	final OptionsSettingsActivity activity;
	
	OptionsAdListener(OptionsSettingsActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void onAdClosed() {
        activity.loadAd();
    }

}
