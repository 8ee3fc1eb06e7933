/*
 * Closes the speed dialog without writing anything; the slider's last value stays only in
 * activity.flakesSpeed until it is reread from storage.
 */
package dordador.photoclock.livewallpaper;

import android.app.Dialog;
import android.view.View;

class SpeedCancelListener implements View.OnClickListener {
	final FlakesSpeedClickListener clickListener;
	private final Dialog dialog;
	
	SpeedCancelListener(FlakesSpeedClickListener clickListener, Dialog dialog){
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
