/*
 * The extra names MyWallpaper as the component, so the system preview opens directly on this
 * wallpaper rather than on the list of all live wallpapers. The user still confirms the choice
 * there.
 */
package dordador.photoclock.livewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

/**
 * Opens the system's live wallpaper preview for MyWallpaper.
 */
class SetWallpaperClickListener implements View.OnClickListener {
	final StartActivity activity;

	SetWallpaperClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, MyWallpaper.class));
		activity.startActivity(intent);
	}
}
