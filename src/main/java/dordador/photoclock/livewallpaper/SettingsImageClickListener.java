/*
 * Adds nothing to SettingsOpenClickListener; its constructor just passes the activity up.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the settings screen, as SettingsOpenClickListener does.
 */
class SettingsImageClickListener extends SettingsOpenClickListener {
	SettingsImageClickListener(StartActivity activity){
		super(activity);
	}
}
