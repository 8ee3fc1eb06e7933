/*
 * Sets only the resource id; the click itself is App1ClickListener's onClick.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the store link kept in the string resource app2.
 */
class App2ClickListener extends App1ClickListener {
	App2ClickListener(StartActivity activity){
		super(activity, R.string.app2);
	}
}
