/*
 * Sets only the resource id; the click comes from App1ClickListener's onClick.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the store link kept in the string resource app4.
 */
class App4ClickListener extends App1ClickListener {
	App4ClickListener(StartActivity activity){
		super(activity, R.string.app4);
	}
}
