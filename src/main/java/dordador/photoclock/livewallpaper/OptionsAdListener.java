package dordador.photoclock.livewallpaper;

/**
 * From c(), calls OptionsSettingsActivity.loadAd, so a new interstitial request follows that
 * callback.
 */
class OptionsAdListener extends com.google.android.gms.ads.a_2 {
	final OptionsSettingsActivity activity;
	
	OptionsAdListener(OptionsSettingsActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void c() {
        activity.loadAd();
    }

}
