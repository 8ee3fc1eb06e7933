/*
 * The link is built from the running package name, so it always points at the installed app's own
 * page, and it follows the share_text string after one space.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.view.View;

/**
 * Offers a chooser to share a text that holds this app's store link.
 */
class ShareClickListener implements View.OnClickListener {
	final StartActivity activity;

	ShareClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
				+ " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// createChooser shows the app picker every time instead of a saved default.
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}
}
