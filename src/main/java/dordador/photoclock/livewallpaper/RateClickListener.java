/*
 * The market scheme with the running package name lets a store app on the device open this app's
 * page. RateOkClickListener reuses this click.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
class RateClickListener implements View.OnClickListener {
	final StartActivity activity;

	RateClickListener(StartActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
