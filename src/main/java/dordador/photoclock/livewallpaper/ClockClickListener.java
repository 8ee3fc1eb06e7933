/*
 * A click starts MoonPhoto through an explicit intent, and MoonPhoto opens the picture picker at
 * once; false reports the click as unhandled.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens MoonPhoto, which puts a photo of the user's own in the clock face.
 */
class ClockClickListener implements Preference.OnPreferenceClickListener {
	final OptionsSettingsActivity activity;

	ClockClickListener(OptionsSettingsActivity activity){
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(activity, MoonPhoto.class));
		return false;
	}
}
