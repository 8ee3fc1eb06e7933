/*
 * Adds nothing to SettingsOpenClickListener; the constructor only forwards the activity.
 */
package dordador.photoclock.livewallpaper;

/**
 * Opens the settings screen, as SettingsOpenClickListener does.
 */
class SettingsButtonClickListener extends SettingsOpenClickListener {
	SettingsButtonClickListener(StartActivity activity){
		super(activity);
	}
}
