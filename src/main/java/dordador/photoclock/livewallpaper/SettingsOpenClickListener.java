/*
 * A click starts OptionsSettingsActivity by explicit intent; the three start-screen settings
 * listeners inherit this onClick unchanged.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen.
 */
class SettingsOpenClickListener implements View.OnClickListener {
	final StartActivity activity;

	SettingsOpenClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, OptionsSettingsActivity.class));
	}
}
