/*
 * Runs the live wallpaper's drawing loop. The constructor loads the hands, dial face, preferences
 * and screen size into the owning MyWallpaper, whose fields are shared with ClockTimer,
 * FrameRunnable and the time receiver. draw paints the background photo, the optional clock face
 * and the clock, then reposts FrameRunnable on the wallpaper's handler while visible, so each
 * frame schedules the next. Visibility changes start or stop that loop along with the second timer
 * and the time-change receiver.
 */
package dordador.photoclock.livewallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

class ClockEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	final MyWallpaper wallpaper;
	private SharedPreferences prefs = null;
	private boolean visible;
	/**
	 * A single instance, so that removeCallbacks can cancel whichever frame is pending.
	 */
	private final Runnable drawRunnable = new FrameRunnable(this);
	
	private final Paint paint;
	
	ClockEngine(MyWallpaper wallpaper){
		// Engine is an inner class of WallpaperService, so its superclass constructor needs the
		// enclosing service instance.
		wallpaper.super();
		this.wallpaper = wallpaper;
		this.wallpaper.app = (AppCstVar) this.wallpaper.getApplicationContext();
		
		Resources res = this.wallpaper.getResources();
		this.wallpaper.context = this.wallpaper;
		this.wallpaper.hourHand = res.getDrawable(R.drawable.clock_hour);
		this.wallpaper.minuteHand = res.getDrawable(R.drawable.clock_minute);
		this.wallpaper.secondHand = res.getDrawable(R.drawable.clockgoog_minute);
		this.wallpaper.time = new Time();
		this.wallpaper.clockFace = 	new ClockFace(dpToPx(res, 3),dpToPx(res, 6), this.wallpaper);
		this.prefs = this.wallpaper.getSharedPreferences(StartActivity.sharedPrefsName, Context.MODE_PRIVATE);
		this.prefs.registerOnSharedPreferenceChangeListener(this);
		
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setFilterBitmap(true);
		this.paint.setDither(true);
		
		try {
			this.wallpaper.getResources().openRawResource(R.drawable.i1).close();
			this.wallpaper.getResources().openRawResource(R.drawable.i1).close();
		} catch (IOException e) {
		}
			
		// A null key makes the listener read both effect settings, which gives their starting
		// values.
		onSharedPreferenceChanged(this.prefs, null);
		DisplayMetrics d = this.wallpaper.getApplicationContext().getResources().getDisplayMetrics();
		this.wallpaper.screenHeight= d.heightPixels;
		this.wallpaper.screenWidth = d.widthPixels; 
	}
	private int dpToPx(Resources res, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, res.getDisplayMetrics());
	}
	void draw() {
		SurfaceHolder sh = getSurfaceHolder();
		Canvas c = null;
		try {
			c = sh.lockCanvas(null);
			if (c != null) {
				synchronized (sh) {
					// When no background is cached yet, this frame only loads and caches one, and
					// it is painted from the next frame on; a failed load leaves null, so the load
					// is retried on the next frame.
					if (this.wallpaper.app.getSourceBitmap() != null) {
						 try{
						// Stretches the whole bitmap over the whole canvas, so the photo's aspect
						// ratio is not kept.
						c.drawBitmap(this.wallpaper.app.getSourceBitmap(), new Rect(0,
								0,this.wallpaper.app.getSourceBitmap().getWidth(),
								this.wallpaper.app.getSourceBitmap().getHeight()),
								new Rect(0, 0, c.getWidth(), c.getHeight()),
								this.paint);
						 }
						 catch(Exception e)
						 {e.printStackTrace();}
					} else {
						this.wallpaper.app.setSourceBitmap(this.loadBackgroundBitmap());	
					}
			
					if (this.wallpaper.effectEnabled) {
						if (this.wallpaper.effectEnabled && this.wallpaper.clockFace != null) {
							this.wallpaper.clockFace.drawFace(c);
						}
					}
					
					this.wallpaper.drawClock(c);
				}
			
				
			}
		} finally {
			if (c != null) { 
				try{
				sh.unlockCanvasAndPost(c);
			} catch (Throwable e) {
				Log.e("draw", "unlockCanvasAndPost", e);
			}
		}
    }
	// Removing first leaves at most one frame pending, even when draw is also called from
	// onSurfaceChanged or onVisibilityChanged; 1000 / 55 is integer division, an 18 ms delay of
	// about 55 frames per second.
	this.wallpaper.handler.removeCallbacks(this.drawRunnable);
	if (this.visible) {
		this.wallpaper.handler.postDelayed(this.drawRunnable, 1000 / 55);
	}
	}
	//	load background from directory 
	public Bitmap loadBackgroundBitmap() {
		Bitmap result;

		String packageName = this.wallpaper.getPackageName();
		// Uses backimage.JPEG from a folder named after the package on external storage if it
		// exists, and otherwise the bundled i1 drawable; both are decoded for the current screen
		// size and may yield null.
		File imgFile = new File(Environment.getExternalStorageDirectory() + "/" + packageName + "/backimage.JPEG");
		if (imgFile.exists()) {
			result = BitmapDecoder.decodeFile(imgFile, this.wallpaper.screenWidth,
					this.wallpaper.screenHeight);
		} else {
			result = BitmapDecoder.decodeResource(this.wallpaper,
					R.drawable.i1, this.wallpaper.screenWidth, this.wallpaper.screenHeight);
		}
		return result;

	}
	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
	}
	/**
	 * Refreshes the stored screen size from the display metrics; onSurfaceChanged writes the same
	 * fields from the surface size, and the latest call wins.
	 */
	public void onOffsetsChanged(float xOffset, float yOffset, 
			float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		
		DisplayMetrics d = this.wallpaper.getApplicationContext().getResources().getDisplayMetrics();
		this.wallpaper.screenHeight= d.heightPixels;
		this.wallpaper.screenWidth = d.widthPixels; 
		
	}
	
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		Resources res = this.wallpaper.getResources();
		// A null key reloads both values; otherwise only the changed key is reread, and unrelated
		// keys are ignored.
		if (key == null) {
			this.wallpaper.effectEnabled = prefs.getBoolean(res.getString(R.string.preferences_effect_key),
					Boolean.valueOf(res.getString(R.string.preferences_effect_default)));
			// The type is stored as a string, so a value that is not a decimal integer throws
			// NumberFormatException here.
			this.wallpaper.effectType = Integer.valueOf(prefs.getString(res.getString(R.string.preferences_effect_type_key),
					res.getString(R.string.preferences_effect_type_default)));
		} else if (key.equals(res.getString(R.string.preferences_effect_key))) {
			this.wallpaper.effectEnabled = prefs.getBoolean(key,
					Boolean.valueOf(res.getString(R.string.preferences_effect_default)));
		} else if (key.equals(res.getString(R.string.preferences_effect_type_key))) {
			this.wallpaper.effectType = Integer.parseInt(prefs.getString(key,
					res.getString(R.string.preferences_effect_type_default)));
		}
	}
	
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		this.wallpaper.screenWidth = width;
		this.wallpaper.screenHeight = height;
		// Redraws at once so the new size is used without waiting for a posted frame.
		draw();
	}
	
	public void onSurfaceCreated(SurfaceHolder holder) {
		
		super.onSurfaceCreated(holder);
	
	}
	
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		// Clearing the flag and the pending frame stops the loop, because draw reposts only while
		// visible.
		visible = false;
		this.wallpaper.handler.removeCallbacks(this.drawRunnable);
	}
	
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
	}
	
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		if (visible) {
			// A fresh Time and updateTime set the hour and minute angles and mark the hand bounds
			// for recalculation before the first frame.
			this.wallpaper.time = new Time();
			this.wallpaper.updateTime();
			this.wallpaper.timer.start();
			// The flag stops the receiver from being registered twice and guards the unregister
			// below.
			if (!this.wallpaper.receiverRegistered) {
				IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
				filter.addAction(Intent.ACTION_TIME_CHANGED);
				filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
				this.wallpaper.registerReceiver(this.wallpaper.timeReceiver, filter);
				this.wallpaper.receiverRegistered = true;
			}
			// Starts the frame loop; each draw posts the next one.
			draw();
			
		} else {
			this.wallpaper.handler.removeCallbacks(this.drawRunnable);
			// The timer is cancelled only inside this check, together with the receiver.
			if (this.wallpaper.receiverRegistered) {
				this.wallpaper.timer.cancel();
				this.wallpaper.unregisterReceiver(this.wallpaper.timeReceiver);
				this.wallpaper.receiverRegistered = false;
				
			}
		}
	}

	
}
