/*
 * A wallpaper service that creates a ClockEngine and holds the state it shares with ClockTimer,
 * FrameRunnable and TimeChangeReceiver: the hand drawables, the current time, the hand angles, the
 * effect settings and the screen size. drawClock paints a dial image with hour, minute and second
 * hands. It recomputes drawable bounds only when boundsDirty, set by updateTime, or
 * secondsUpdated, set by ClockTimer, asks for it.
 */
package dordador.photoclock.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.format.Time;

import java.io.File;

public class MyWallpaper extends WallpaperService {
	AppCstVar app;
	Drawable hourHand;
	Drawable minuteHand;
	Drawable secondHand;
	// flag: time receiver is registered
	boolean receiverRegistered;
	Time time;
	private float minutes, hours;
	Context context;
	private boolean boundsDirty;
	final Handler handler = new Handler();
	boolean effectEnabled = true;
	int effectType = 0;
	ClockFace clockFace;
	private boolean isLandscape = false;
	/**
	 * Counts down 10000 ms with a tick every 1000 ms, and ClockTimer restarts it when it finishes.
	 */
	ClockTimer timer = new ClockTimer(MyWallpaper.this, 10000, 1000);
	boolean secondsUpdated = false;
	float secondAngle = 0;
	int screenWidth, screenHeight;

	final void drawClock(Canvas canvas) {
		Drawable clock;
		Drawable hand;
		boolean updateBounds;
		boolean updateSecondBounds;
		// Each flag is consumed by one frame: bounds are recomputed only in the next frame after
		// the flag is set, and later frames reuse them.
		updateBounds = boundsDirty;
		if (updateBounds) {
			boundsDirty = false;
		}
		updateSecondBounds = secondsUpdated;
		if(updateSecondBounds){
			secondsUpdated = false;
		}
		int canvasWidth = canvas.getWidth();
		int canvasHeightHalves = canvas.getHeight() / 2;
		int centerX = canvasWidth / 2;
		// The clock is centred in the top half of the canvas: on 1080x1920, canvasHeightHalves is
		// 960, centerX is 540 and centerY is 480.
		int centerY = canvasHeightHalves / 2;
		boolean scale;

		// The dial is cached in the application object, and SaveImageTask replaces it after a new
		// dial image is saved.
		if (app.getClockDrawable() != null) {
			clock = app.getClockDrawable();
		} else {
			clock = new BitmapDrawable(getResources(), loadBackground());
			app.setClockDrawable(clock);
		}
		int imgWidth = clock.getIntrinsicWidth();
		int imgHeight = clock.getIntrinsicHeight();
		scale = canvasWidth < imgWidth || canvasHeightHalves < imgHeight;
		// Shrinks evenly around the centre so the dial fits the width and half the height: a
		// 1200x800 dial on 1080x960 gives min(0.9, 1.2) = 0.9.
		if (scale) {
			float aspect = Math.min((float) canvasWidth / imgWidth, (float) canvasHeightHalves / imgHeight);
			canvas.save();
			canvas.scale(aspect, aspect, centerX, centerY);
		}
		if (updateBounds) { 
			clock.setBounds(centerX - imgWidth / 2, centerY - imgHeight / 2, centerX + imgWidth / 2, centerY + imgHeight / 2);
		}
		clock.draw(canvas);     
		canvas.save();
		// hours runs on a 24-hour scale, so 15.5 gives 465°, the same position as 105°, which is
		// half past three.
		canvas.rotate(hours / 12.0f * 360.0f, centerX, centerY);
		hand = hourHand;
		if (updateBounds) {
			int w = hand.getIntrinsicWidth();
			int h = hand.getIntrinsicHeight();
			hand.setBounds(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
		}
		hand.draw(canvas);     

		// Each hand gets its own save and restore, so its rotation does not carry over to the next
		// hand or to the scale below it.
		canvas.restore();
		canvas.save();

		canvas.rotate(minutes / 60.0f * 360.0f, centerX, centerY);
		hand = minuteHand;
		if (updateBounds) {
			int w = hand.getIntrinsicWidth();
			int h = hand.getIntrinsicHeight();
			hand.setBounds(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
		}
		
		hand.draw(canvas);
		canvas.restore();
		
		canvas.save();
		
		canvas.rotate(secondAngle, centerX, centerY);
		hand = secondHand;
		if (updateSecondBounds) {
			int w = hand.getIntrinsicWidth();
			int h = hand.getIntrinsicHeight();
			hand.setBounds(centerX - w / 2, centerY - h / 2, centerX + w / 2, centerY + h / 2);
		}
		
		hand.draw(canvas);
		canvas.restore();
		if (scale) {
			canvas.restore(); 
		}
	}
	
	final void updateTime() {
		time.setToNow();
		int hour = time.hour;
		int minute = time.minute;
		int second = time.second;
		// The fractions move the hands smoothly: at 10:15:30, minutes is 15.5 and hours is about
		// 10.26.
		minutes = minute + second / 60.0f;
		hours = hour + minutes / 60.0f;
		boundsDirty = true;
	}
	
	final void updateOrientation() {
		// A square screen counts as portrait.
		if (screenWidth > screenHeight) {
			isLandscape = true;
		} else {
			isLandscape = false;
		}
	}
	
	final BroadcastReceiver timeReceiver = new TimeChangeReceiver(MyWallpaper.this);
	
	public Bitmap loadBackground() {
		Bitmap result;

		String packageName = getPackageName();
		// Uses moonimage.png, the name SaveImageTask saves under, from a folder named after the
		// package on external storage, and otherwise the bundled clck drawable; both are decoded
		// for the screen size.
		File imgFile = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/moonimage.png");

		if (imgFile.exists()) {
			result = BitmapDecoder.decodeFile(imgFile, screenWidth,
					screenHeight);
		} else {
			result = BitmapDecoder.decodeResource(this,
					R.drawable.clck, screenWidth, screenHeight);
		}
		return result;

	}
	
	public MyWallpaper() {
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public Engine onCreateEngine() {
		return new ClockEngine(this);
	}
	
}
