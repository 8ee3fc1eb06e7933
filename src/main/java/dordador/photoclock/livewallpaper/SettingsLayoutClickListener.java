/*
 * Adds nothing to SettingsOpenClickListener; only the activity is forwarded.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the settings screen, as SettingsOpenClickListener does.
 */
class SettingsLayoutClickListener extends SettingsOpenClickListener {
	SettingsLayoutClickListener(StartActivity activity){
		super(activity);
	}
}
