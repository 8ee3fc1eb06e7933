/*
 * The result bitmap is replaced and the cropped flag set before RESULT_OK and finish. So when
 * MoonPhoto sees request 105 come back, the new picture and the flag are already in AppCstVar.
 */
package dordador.photoclock.livewallpaper;

import android.app.Activity;
import android.view.View;

/**
 * Stores the cut-out circle as the result bitmap, marks it cropped and returns RESULT_OK.
 */
class CropClickListener implements View.OnClickListener {
	final MoonCropActivity activity;

	CropClickListener(MoonCropActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.app.setResultBitmap(activity.cropView.crop());
		activity.app.setCropped(true);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
