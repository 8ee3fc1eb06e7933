/*
 * The field is written before the call so that updateTime reads the new Time object. Every
 * broadcast is treated the same way, whatever action the intent carries.
 */
package dordador.photoclock.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

/**
 * On each time broadcast, a new Time takes a changed zone, and updateTime moves the hour and
 * minute hands.
 */
class TimeChangeReceiver extends BroadcastReceiver {
	final MyWallpaper wallpaper;

	TimeChangeReceiver(MyWallpaper wallpaper){
		this.wallpaper = wallpaper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		wallpaper.time = new Time();
		wallpaper.updateTime();
	}
}
