/*
 * Writes the dialog's chosen speed, held in activity.flakesSpeed, under "Snow_Flakes_speed" in the
 * app's shared preferences, then closes the dialog.
 */
package dordador.photoclock.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SpeedSaveListener implements View.OnClickListener {
	final FlakesSpeedClickListener clickListener;
	private final Dialog dialog;
	SpeedSaveListener(FlakesSpeedClickListener clickListener, Dialog dialog){
	this.clickListener = clickListener;
	this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = clickListener.activity.getSharedPreferences(StartActivity.sharedPrefsName, Context.MODE_PRIVATE).edit();
		editor.putInt("Snow_Flakes_speed", clickListener.activity.flakesSpeed);
		// commit writes synchronously before the dialog closes.
		editor.commit();
		dialog.cancel();
	}

}
