/*
 * Robolectric tests of the wallpaper drawing, run in native graphics mode so Canvas calls produce
 * real pixels that can be counted. FrameEngine wraps a MyWallpaper service and draws into its
 * frame bitmap as the main looper runs. Frames come from idling the looper for virtual time, not
 * from real waiting. The tests treat element 0 of FrameEngine.find as an amount of matching pixels
 * and elements 1 and 2 as a position.
 */
package dordador.photoclock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * Full ARGB values with alpha FF, so they match only opaque pixels of exactly these colours.
	 */
	private static final int BACKGROUND = 0xFF1A237E, FACE = 0xFFECEFF1, WHITE = 0xFFFFFFFF, HOUR_HAND = 0xFF212121,
			SECOND_HAND = 0xFFD32F2F, YELLOW = 0xFFFFEB3B;

	/**
	 * idleFor moves the paused main looper's clock forward and runs every task due within that
	 * span, including delayed redraws.
	 */
	private void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void frameShowsBackgroundEffectAndClock() {
		FrameEngine engine = new FrameEngine(Robolectric.setupService(MyWallpaper.class));
		engine.onVisibilityChanged(true);
		frames(40);
		assertTrue(FrameEngine.find(engine.frame, BACKGROUND)[0] > 1000000);
		assertTrue(FrameEngine.find(engine.frame, FACE)[0] > 100000);
		assertTrue(FrameEngine.find(engine.frame, WHITE)[0] > 100);
		assertTrue(FrameEngine.find(engine.frame, HOUR_HAND)[0] > 200);
		assertTrue(FrameEngine.find(engine.frame, SECOND_HAND)[0] > 200);

		// After the surface is destroyed, the frame is wiped to transparent, and 100 ms later it
		// must still hold no background pixels, which shows drawing has stopped.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		engine.frame.eraseColor(0);
		frames(100);
		assertEquals(0, FrameEngine.find(engine.frame, BACKGROUND)[0], 0);
	}

	@Test
	public void timeBroadcastMovesTheHandsOnce() {
		// A fixed UTC zone makes the starting hand position repeatable.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		MyWallpaper wallpaper = Robolectric.setupService(MyWallpaper.class);
		FrameEngine engine = new FrameEngine(wallpaper);
		engine.onVisibilityChanged(true);
		// A second visible call must not add another TIME_TICK receiver; exactly one is expected.
		engine.onVisibilityChanged(true);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).size());
		frames(40);
		float[] before = FrameEngine.find(engine.frame, HOUR_HAND);

		// Kolkata is UTC+5:30, so the hour hand should turn 5.5 of 12 hours, 165 degrees, which
		// moves it more than 40 pixels once the broadcast has forced a redraw.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		wallpaper.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		frames(40);
		float[] after = FrameEngine.find(engine.frame, HOUR_HAND);
		assertTrue(Math.hypot(after[1] - before[1], after[2] - before[2]) > 40);

		// Hiding the wallpaper must unregister the receiver.
		engine.onVisibilityChanged(false);
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).size());
	}

	@Test
	public void effectPaintsStoredColourAndLookAndComesBackAtTheTop() {
		MyWallpaper wallpaper = Robolectric.setupService(MyWallpaper.class);
		new FrameEngine(wallpaper);
		// The stored colour 1 must be in place before drawFace reads it; the asserts expect YELLOW
		// flakes and no WHITE ones.
		wallpaper.getSharedPreferences(StartActivity.sharedPrefsName, 0).edit().putInt("Snow_Flakes_color", 1).commit();
		Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		// setSize comes before drawFace so the face is laid out for the 400 by 400 bitmap.
		wallpaper.clockFace.setSize(400, 400);
		wallpaper.clockFace.drawFace(new Canvas(bitmap));
		float snow = FrameEngine.find(bitmap, YELLOW)[0];
		assertTrue(snow > 300);
		assertEquals(0, FrameEngine.find(bitmap, WHITE)[0], 0);

		// Each of the 500 draws starts from a cleared bitmap, so only the last frame is counted;
		// after that many steps yellow pixels must still remain, though fewer than half the snow
		// count.
		wallpaper.effectType = 1;
		for (int i = 0; i < 500; i++) {
			bitmap.eraseColor(0);
			wallpaper.clockFace.drawFace(new Canvas(bitmap));
		}
		float bubbles = FrameEngine.find(bitmap, YELLOW)[0];
		assertTrue(bubbles > 0 && bubbles < snow / 2);
	}
}
