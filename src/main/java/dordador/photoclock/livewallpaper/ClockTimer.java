/*
 * A countdown that restarts itself from onFinish, so its per-interval ticks go on until cancel is
 * called.
 */
package dordador.photoclock.livewallpaper;

import android.os.CountDownTimer;

public class ClockTimer extends CountDownTimer{
	final MyWallpaper wallpaper;
	
	public ClockTimer(MyWallpaper wallpaper,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.wallpaper =wallpaper;
	}

	@Override
	public void onFinish() {
		wallpaper.timer.start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		wallpaper.time.setToNow();
		int second = wallpaper.time.second;	
	
		// Six degrees per second, so 15 s gives 90°; the flag makes drawClock reset the second
		// hand's bounds.
		wallpaper.secondAngle = second * 6;
		wallpaper.secondsUpdated = true;	
	}

}
