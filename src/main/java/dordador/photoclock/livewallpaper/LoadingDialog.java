/*
 * Callers show and dismiss the returned dialog themselves; no other option is set, so
 * ProgressDialog's defaults apply.
 */
package dordador.photoclock.livewallpaper;

import android.app.ProgressDialog;
import android.content.Context;

class LoadingDialog {
	/** A progress dialog with this title and message, not yet shown. */
	static ProgressDialog create(Context context, String title, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		return dialog;
	}
}
