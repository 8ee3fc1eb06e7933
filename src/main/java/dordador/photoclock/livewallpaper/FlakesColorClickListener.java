/*
 * One object serves as both listeners. The preference click shows a list dialog built from the
 * colour-name array with this object as its item listener, and the item click writes the tapped
 * position to the shared file.
 */
package dordador.photoclock.livewallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;

/**
 * Offers the flakes colour names. The chosen index into the colour values is stored under
 * "Snow_Flakes_color", where ClockFace reads it.
 */
class FlakesColorClickListener implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {
	final OptionsSettingsActivity activity;

	FlakesColorClickListener(OptionsSettingsActivity activity){
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		new AlertDialog.Builder(activity).setTitle(preference.getTitle())
				.setItems(R.array.flakes_color_names, this).show();
		return false;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.sharedPrefsName, Context.MODE_PRIVATE).edit();
		// The position is stored as is, so the names array has to follow the order of the values
		// array that ClockFace indexes.
		editor.putInt("Snow_Flakes_color", which);
		editor.commit();
	}
}
