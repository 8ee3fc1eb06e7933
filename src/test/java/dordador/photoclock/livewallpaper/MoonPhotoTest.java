/*
 * Both tests start from the crop intent that pickAPicture prepares. It walks the real path from
 * the settings' clock entry through the picker. The PausedExecutorService holds AsyncTask work
 * until run() drains it, so each test decides when CropTask and SaveImageTask complete. One test
 * crops and checks the saved file and clock face; the other cancels and checks that nothing was
 * written.
 */
package dordador.photoclock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoonPhotoTest {
	private final PausedExecutorService executor = new PausedExecutorService();
	/**
	 * The folder is the package name under external storage, the layout saveBitmap builds.
	 */
	private final File saved = new File(Environment.getExternalStorageDirectory(), "dordador.photoclock.livewallpaper/moonimage.png");
	private AppCstVar app;
	private MoonPhoto photo;
	private Intent crop;

	/** From the settings' clock entry to the crop screen, on a 300x200 picture, red left and blue right. */
	@Before
	public void pickAPicture() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(executor);
		Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		Canvas canvas = new Canvas(picture);
		// Clipping out the left half limits the blue fill to x 150..299, so red and blue meet in
		// the middle.
		canvas.clipOutRect(0, 0, 150, 200);
		canvas.drawColor(Color.BLUE);
		File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));

		OptionsSettingsActivity settings = Robolectric.buildActivity(OptionsSettingsActivity.class).setup().get();
		photo = Robolectric.buildActivity(MoonPhoto.class, SettingsTest.click(settings, "clock")).setup().get();
		app = photo.app;
		Intent pick = shadowOf(photo).getNextStartedActivity();
		// A file Uri takes pickedPath's non-content branch, so this test needs no cursor.
		shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// CropTask runs here and starts the crop screen, so the next started activity read after
		// it is the crop intent.
		run();
		crop = shadowOf(photo).getNextStartedActivity();
	}

	private void run() {
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void croppedCircleBecomesTheClock() {
		MoonCropActivity cropper = Robolectric.buildActivity(MoonCropActivity.class, crop).setup().get();
		long now = SystemClock.uptimeMillis();
		// x 10000 lies far past the view, so the clamp pushes the circle fully right: at radius
		// 100 on a 300-wide picture the centre stops at 200, and y can only be 100.
		cropper.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 100, 0));
		cropper.findViewById(R.id.btn_crop).performClick();
		assertTrue(cropper.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

		Bitmap round = app.getResultBitmap();
		assertEquals(200, round.getWidth());
		assertEquals(200, round.getHeight());
		// The corner 2,2 lies outside the circle, so the SRC_IN mask leaves it transparent.
		assertEquals(0, Color.alpha(round.getPixel(2, 2)));
		// With centre 200 the result starts at picture x 100, so result x 60 is picture x 160,
		// which is blue, and result x 1 is picture x 101, which is red.
		assertEquals(Color.BLUE, round.getPixel(60, 100));
		assertEquals(Color.RED, round.getPixel(1, 100));

		// RESULT_OK with cropped set takes the save branch of onActivityResult.
		shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, null);
		run();
		assertTrue(photo.isFinishing());
		assertEquals(200, BitmapDecoder.decodeFile(saved, 1000, 1000).getWidth());
		// Same instance, not a copy: the clock drawable wraps the very bitmap the crop produced.
		assertSame(round, ((BitmapDrawable) app.getClockDrawable()).getBitmap());
	}

	@Test
	public void cancelledCropSavesNothing() {
		assertEquals(MoonCropActivity.class.getName(), crop.getComponent().getClassName());
		// RESULT_CANCELED alone meets the first condition in onActivityResult, so SaveImageTask
		// never starts.
		shadowOf(photo).receiveResult(crop, Activity.RESULT_CANCELED, null);
		run();
		assertTrue(photo.isFinishing());
		assertFalse(saved.exists());
	}
}
