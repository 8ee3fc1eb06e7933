/*
 * Sets only the resource id; the click is App1ClickListener's onClick unchanged.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the store link kept in the string resource app3.
 */
class App3ClickListener extends App1ClickListener {
	App3ClickListener(StartActivity activity){
		super(activity, R.string.app3);
	}
}
