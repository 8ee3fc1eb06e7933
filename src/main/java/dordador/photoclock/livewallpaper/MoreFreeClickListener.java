/*
 * Only the resource id differs; the click and its false return come from
 * App1PreferenceClickListener.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the store link kept in the string resource morefree.
 */
class MoreFreeClickListener extends App1PreferenceClickListener {
	MoreFreeClickListener(OptionsSettingsActivity activity){
		super(activity, R.string.morefree);
	}
}
