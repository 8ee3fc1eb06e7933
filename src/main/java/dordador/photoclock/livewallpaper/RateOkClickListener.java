/*
 * The store page is started first, so it is already launched when super.onClick stores the answer
 * and finishes the start screen.
 */
package dordador.photoclock.livewallpaper;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the store page as RateClickListener does, then stores, closes and finishes as
 * RateNoClickListener does.
 */
class RateOkClickListener extends RateNoClickListener {
	RateOkClickListener(StartActivity activity, Dialog dialog){
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		new RateClickListener(activity).onClick(v);
		super.onClick(v);
	}
}
