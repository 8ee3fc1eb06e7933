/*
 * A preference click runs the same steps as the start screen's link listener: the resource id
 * fixed at construction is read from the activity's strings, parsed and opened with a view intent.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the store link kept in the string resource app1, as the start screen's App 1 does.
 * MoreFreeClickListener extends it with its own.
 */
class App1PreferenceClickListener implements Preference.OnPreferenceClickListener {
	final OptionsSettingsActivity activity;
	private final int link;

	App1PreferenceClickListener(OptionsSettingsActivity activity){
		this(activity, R.string.app1);
	}

	App1PreferenceClickListener(OptionsSettingsActivity activity, int link){
		this.activity = activity;
		this.link = link;
	}

	public boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
		// False tells the preference framework the click was not handled.
		return false;
	}
}
