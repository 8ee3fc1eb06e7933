/*
 * Copies every seek bar position into activity.flakesSpeed, whether the user or code moved it;
 * saving is left to SpeedSaveListener, and the touch callbacks do nothing.
 */
package dordador.photoclock.livewallpaper;

import android.widget.SeekBar;

class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final FlakesSpeedClickListener clickListener;
	SpeedSeekBarListener(FlakesSpeedClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		clickListener.activity.flakesSpeed = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
