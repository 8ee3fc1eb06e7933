/*
 * Asserts nothing: it writes two PNGs for a person to look at and fails only if a step throws.
 * setup() takes StartActivity through create, start and resume, so the decor view is laid out
 * before it is drawn.
 */
package dordador.photoclock.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: StartActivity as the launcher does, and the wallpaper shown
 * on a 1080x1920 surface at the machine's time. What each shows lands in target/start.png and target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		View screen = Robolectric.buildActivity(StartActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().getWindow().getDecorView();
		Bitmap start = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(start));
		start.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));

		// Robolectric's clock does not follow the machine's, so setting it to now makes the
		// wallpaper show the real time.
		SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
		FrameEngine engine = new FrameEngine(Robolectric.setupService(MyWallpaper.class));
		engine.onVisibilityChanged(true);
		// The main looper is paused, so nothing the visible engine posts runs until this idle
		// drains 100 ms of it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		engine.frame.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/wallpaper.png"));
	}
}
