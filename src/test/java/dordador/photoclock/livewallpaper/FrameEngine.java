/*
 * Tests build it in place of the engine the service would create, let the main looper run, then
 * read frame, as Launch does. Every lockCanvas wraps the same bitmap, so frame holds whatever the
 * engine drew last.
 */
package dordador.photoclock.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The wallpaper's engine on a 1080x1920 surface that is a bitmap, since Robolectric gives the
 * engine's own surface no canvas. Its own draw() paints into frame.
 */
class FrameEngine extends ClockEngine {
	final Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
	private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(frame);
		}
	};

	FrameEngine(MyWallpaper wallpaper) {
		super(wallpaper);
		// The constructor reports the 1080x1920 size itself, so the engine knows its surface
		// before the first draw.
		onSurfaceChanged(holder, 0, 1080, 1920);
	}

	@Override
	public SurfaceHolder getSurfaceHolder() {
		return holder;
	}

	/** How many pixels of the bitmap have this colour, and their mean x and y. */
	static float[] find(Bitmap bitmap, int color) {
		float count = 0, x = 0, y = 0;
		for (int j = 0; j < bitmap.getHeight(); j++) {
			for (int i = 0; i < bitmap.getWidth(); i++) {
				if (bitmap.getPixel(i, j) == color) {
					count++;
					x += i;
					y += j;
				}
			}
		}
		// With no matching pixel the count is 0, and both means come out NaN from 0/0.
		return new float[] { count, x / count, y / count };
	}
}
