/*
 * A settings screen backed by the preferences file named in StartActivity, so changes reach
 * ClockEngine's listener. It shows a banner ad and an interstitial, wires a click listener to each
 * custom preference, and in onActivityResult stores a picked picture as the wallpaper background.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class OptionsSettingsActivity extends PreferenceActivity{
	private AppCstVar app;
	int flakesSpeed;
	AdView adView;
	InterstitialAd interstitialAd;
	
	final void loadAd(){
		// A new request is built on every call; OptionsAdListener calls this after an interstitial
		// closes, so another one is loaded.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before addPreferencesFromResource so the preference widgets read and write that
		// named file instead of the default one.
		getPreferenceManager().setSharedPreferencesName(StartActivity.sharedPrefsName);
		addPreferencesFromResource(R.xml.preference);
		setContentView(R.layout.settings);
		app = (AppCstVar) getApplicationContext();
		app.setCropped(false);
		adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		loadAd();
		
		interstitialAd.setAdListener(new OptionsAdListener(this));
		
		// Starts from the stored value; FlakesSpeedClickListener rereads it each time its dialog
		// opens.
		flakesSpeed = SettingsHelper.getInt(this, "Snow_Flakes_speed");

		findPreference("flakesspeed").setOnPreferenceClickListener(new FlakesSpeedClickListener(this));

		findPreference("flakescolor").setOnPreferenceClickListener(new FlakesColorClickListener(this));
		
		findPreference("pip_frame").setOnPreferenceClickListener(new PipFrameClickListener(this));
		findPreference("clock").setOnPreferenceClickListener(new ClockClickListener(this));

		findPreference("app1").setOnPreferenceClickListener(new App1PreferenceClickListener(this));

		findPreference("morefree").setOnPreferenceClickListener(new MoreFreeClickListener(this));
	}
	@Override
    public void onPause() {
    	// The ad view follows the activity's lifecycle: it pauses before the activity pauses,
    	// resumes after it resumes, and is destroyed before it is.
    	adView.pause();
    	super.onPause();
		
    }
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
		
	}
    @Override 
    public void onDestroy() {
    	adView.destroy();
    	super.onDestroy();
    }
	/**
	 * The background picked through PipFrameClickListener, decoded at screen size, is saved as
	 * backimage.JPEG where ClockEngine.loadBackgroundBitmap reads it, and shown at once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick is handled, and a decode that yields null leaves the saved file
		// and the current background unchanged.
		if (resultCode == RESULT_OK) {
			Bitmap bitmap = MoonPhoto.loadScaledBitmap(this, MoonPhoto.pickedPath(this, data.getData()));
			if (bitmap != null) {
				MoonPhoto.saveBitmap(this, bitmap, "backimage.JPEG", Bitmap.CompressFormat.JPEG);
				app.setSourceBitmap(bitmap);
			}
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
