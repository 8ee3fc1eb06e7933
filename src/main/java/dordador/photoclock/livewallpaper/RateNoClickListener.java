/*
 * Both keys go in one commit, so the answered flag and the counter reset are written together
 * before the dialog closes and the start screen finishes.
 */
package dordador.photoclock.livewallpaper;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores that the rate dialog was answered and restarts the back-press counter at 1, so
 * onBackPressed asks again after 40 more presses. It then closes the dialog and finishes.
 */
class RateNoClickListener implements View.OnClickListener {
	final StartActivity activity;
	private final Dialog dialog;

	RateNoClickListener(StartActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.sharedPrefsName, Context.MODE_PRIVATE).edit();
		editor.putBoolean("isFirstt", true);
		editor.putInt("photoclockLwpRate", 1);
		editor.commit();
		// The dialog is dismissed before finish so its window is not left attached to a finishing
		// activity.
		dialog.dismiss();
		activity.finish();
	}
}
