/*
 * MyWallpaper supplies the resources and the speed and colour settings, which are read again on
 * every drawFace call, so a changed setting shows on the next frame. setSize has to come first:
 * until then width and height are 0 and every flake sits at 0,0.
 */
package dordador.photoclock.livewallpaper;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * The falling-flakes effect over the background. Each frame moves every flake down by a step that
 * grows with the stored speed, and a flake that leaves the bottom comes back at the top. It paints
 * in the stored flakes colour, filled flakes for effect type 0 (snow) and rings for 1 (bubbles).
 */
class ClockFace {
	private static final int FLAKES = 60;
	final MyWallpaper wallpaper;
	private final int minRadius;
	private final float[] x = new float[FLAKES];
	private final float[] y = new float[FLAKES];
	private final float[] radius = new float[FLAKES];
	private final int[] colors;
	private final Random random = new Random();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int width, height;

	ClockFace(int minRadius, int maxRadius, MyWallpaper wallpaper){
		this.wallpaper = wallpaper;
		this.minRadius = minRadius;
		this.colors = wallpaper.getResources().getIntArray(R.array.flakes_color_values);
		this.paint.setStrokeWidth(minRadius / 2f);
		for (int i = 0; i < FLAKES; i++) {
			// Radii are fixed per flake for the object's life; setSize only moves positions.
			radius[i] = minRadius + random.nextFloat() * (maxRadius - minRadius);
		}
	}

	/** A new size spreads the flakes over it again. */
	void setSize(int width, int height) {
		// The same size again keeps the flakes where they are, so a repeated surface change does
		// not restart the fall.
		if (width == this.width && height == this.height) {
			return;
		}
		this.width = width;
		this.height = height;
		for (int i = 0; i < FLAKES; i++) {
			x[i] = random.nextFloat() * width;
			y[i] = random.nextFloat() * height;
		}
	}

	void drawFace(Canvas canvas) {
		// minRadius is 3 dp, so speed 0 falls 1 dp a frame and each speed step adds 1 dp.
		float step = minRadius / 3f * (1 + SettingsHelper.getInt(wallpaper, "Snow_Flakes_speed"));
		// The stored index must lie inside the colour values array; the unset default 0 selects
		// the first entry.
		paint.setColor(colors[SettingsHelper.getInt(wallpaper, "Snow_Flakes_color")]);
		paint.setStyle(wallpaper.effectType == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
		for (int i = 0; i < FLAKES; i++) {
			y[i] += step;
			// A flake wraps only once the whole circle is past the bottom edge, and it restarts
			// just above the top with x unchanged. For example, radius 6 at height 1920 wraps once
			// y passes 1926 and resumes at -6.
			if (y[i] - radius[i] > height) {
				y[i] = -radius[i];
			}
			canvas.drawCircle(x[i], y[i], radius[i], paint);
		}
	}
}
