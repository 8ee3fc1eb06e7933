/*
 * As the Application object, one instance lives as long as the process, and screens reach it by
 * casting getApplicationContext(), so a value set on one screen is seen by the next. Nothing here
 * is persisted: the fields stay null or false until a setter runs, and a process restart loses
 * them.
 */
package dordador.photoclock.livewallpaper;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Holds the pictures shared by the wallpaper and the screens: the background (source) bitmap, the
 * clock face drawable, the clock photo being cropped (result) and whether it was cropped.
 */
public class AppCstVar extends Application {
	private Bitmap sourceBitmap;
	private Drawable clockDrawable;
	private Bitmap resultBitmap;
	/**
	 * CropClickListener sets it after cutting the circle, and MoonPhoto reads it to tell a
	 * finished crop from a closed crop screen.
	 */
	private boolean cropped;

	public Bitmap getSourceBitmap() {
		return sourceBitmap;
	}

	public void setSourceBitmap(Bitmap sourceBitmap) {
		this.sourceBitmap = sourceBitmap;
	}

	public Drawable getClockDrawable() {
		return clockDrawable;
	}

	public void setClockDrawable(Drawable clockDrawable) {
		this.clockDrawable = clockDrawable;
	}

	public Bitmap getResultBitmap() {
		return resultBitmap;
	}

	public void setResultBitmap(Bitmap resultBitmap) {
		this.resultBitmap = resultBitmap;
	}

	public boolean isCropped() {
		return cropped;
	}

	public void setCropped(boolean cropped) {
		this.cropped = cropped;
	}
}
