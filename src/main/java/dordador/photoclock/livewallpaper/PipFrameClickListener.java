/*
 * Uses MoonPhoto's picker with request code 1, so the answer goes to the settings activity, not to
 * MoonPhoto; false reports the click as unhandled.
 */
package dordador.photoclock.livewallpaper;

import android.preference.Preference;

/**
 * Lets the user pick the background picture. OptionsSettingsActivity.onActivityResult saves it.
 */
class PipFrameClickListener implements Preference.OnPreferenceClickListener {
	final OptionsSettingsActivity activity;

	PipFrameClickListener(OptionsSettingsActivity activity){
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		MoonPhoto.pickPicture(activity);
		return false;
	}
}
