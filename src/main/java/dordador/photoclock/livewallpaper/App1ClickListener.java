/*
 * A click reads the string resource whose id is in link, parses it as a Uri and starts a view
 * intent from the activity, so the subclasses differ only in the id they pass up.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store link kept in the string resource app1. App2 to App4 extend it with their own.
 */
class App1ClickListener implements View.OnClickListener {
	final StartActivity activity;
	private final int link;

	App1ClickListener(StartActivity activity){
		this(activity, R.string.app1);
	}

	App1ClickListener(StartActivity activity, int link){
		this.activity = activity;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
	}
}
