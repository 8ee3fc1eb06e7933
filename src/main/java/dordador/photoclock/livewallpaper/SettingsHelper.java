/*
 * ClockFace reads the speed and colour through here, from the same file the settings dialogs write
 * to.
 */
package dordador.photoclock.livewallpaper;

import android.content.Context;

class SettingsHelper {
	/** The int stored under key in the file StartActivity.sharedPrefsName, 0 when unset. */
	static int getInt(Context context, String key) {
		return context.getSharedPreferences(StartActivity.sharedPrefsName, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
