/*
 * Opens a dialog for the snow flake speed. Its seek bar starts at the stored "Snow_Flakes_speed"
 * value, SpeedSeekBarListener copies each change into activity.flakesSpeed, and the save and
 * cancel listeners either persist that value or just close the dialog.
 */
package dordador.photoclock.livewallpaper;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class FlakesSpeedClickListener implements Preference.OnPreferenceClickListener {
	final OptionsSettingsActivity activity;
	
	FlakesSpeedClickListener(OptionsSettingsActivity activity){	
		this.activity = activity;
	}
	
	public boolean onPreferenceClick(Preference arg0) {
	
		final Dialog dialog = new Dialog(activity);
	
		dialog.setTitle("");
		dialog.setContentView(R.layout.flakes_speed);
		
		SeekBar speedBar = dialog.findViewById(R.id.volume_bar);

		Button saveButton = dialog.findViewById(R.id.btnDialogSave);

		Button cancelButton = dialog.findViewById(R.id.btnDialogCancel);
		
		activity.flakesSpeed = SettingsHelper.getInt(activity, "Snow_Flakes_speed");

		speedBar.setProgress(activity.flakesSpeed);
		// The listener is attached after setProgress, so setting the starting value does not count
		// as a change.
		speedBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
		
		saveButton.setOnClickListener(new SpeedSaveListener(this, dialog ));
		cancelButton.setOnClickListener(new SpeedCancelListener(this, dialog ));
		dialog.show();
		// Returning false leaves the click unconsumed for the preference framework.
		return false;
	}

}
