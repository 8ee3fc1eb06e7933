/*
 * Crops whatever AppCstVar holds as the result bitmap, so the caller must store the picture there
 * before starting it; a null there fails in setBitmap.
 */
package dordador.photoclock.livewallpaper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the picture to crop with a circle that the user drags; the Crop button cuts it out.
 */
public class MoonCropActivity extends Activity {
	AppCstVar app;
	CropCircleView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moon_crop);
		app = (AppCstVar) getApplicationContext();
		cropView = findViewById(R.id.crop_view);
		// setBitmap runs before the view is measured or touched, as CropCircleView requires.
		cropView.setBitmap(app.getResultBitmap());
		findViewById(R.id.btn_crop).setOnClickListener(new CropClickListener(this));
	}
}
