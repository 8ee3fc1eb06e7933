/*
 * The circle's centre and radius are kept in bitmap pixels. The view maps them to the screen only
 * through scale(): onDraw applies it to the canvas, and onTouchEvent divides it out of touch
 * points. setBitmap must come before drawing or touches, since every method reads the bitmap.
 */
package dordador.photoclock.livewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture scaled to fit, with a circle over it as wide as the picture's shorter side. A
 * drag moves the circle, kept inside the picture, and crop cuts it out.
 */
public class CropCircleView extends View {
	private Bitmap bitmap;
	private float centerX, centerY, radius;
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CropCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(4);
		circlePaint.setColor(Color.YELLOW);
	}

	void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// The circle starts centred with the largest radius that fits; a 300x200 picture gives
		// radius 100 at 150,100.
		radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
		centerX = bitmap.getWidth() / 2f;
		centerY = bitmap.getHeight() / 2f;
	}

	private float scale() {
		return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float scale = scale();
		canvas.scale(scale, scale);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawCircle(centerX, centerY, radius, circlePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float scale = scale();
		// Every touch event, not only a move, jumps the centre to the touch point and then clamps
		// it so the circle stays inside. With radius 100 on 300x200, x is held to 100..200, and y
		// can only be 100.
		centerX = Math.max(radius, Math.min(bitmap.getWidth() - radius, event.getX() / scale));
		centerY = Math.max(radius, Math.min(bitmap.getHeight() - radius, event.getY() / scale));
		invalidate();
		return true;
	}

	/** The circle as a square picture, transparent outside the circle. */
	Bitmap crop() {
		int size = Math.round(radius * 2);
		Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(radius, radius, radius, paint);
		// The opaque circle drawn first acts as a mask: SRC_IN keeps the picture only where the
		// circle is, so the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The offset puts the circle's centre at radius,radius in the result; a centre of 200,100
		// with radius 100 draws the picture at -100,0.
		canvas.drawBitmap(bitmap, radius - centerX, radius - centerY, paint);
		return result;
	}
}
