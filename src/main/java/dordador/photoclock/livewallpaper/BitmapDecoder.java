/*
 * Decodes an image from an app resource or a file at reduced resolution to fit a requested size,
 * in two passes: a bounds-only decode fills in the image dimensions, calculateSampleSize turns
 * them into a subsampling factor, and a second decode applies that factor. Both decoders return
 * null when any Exception or OutOfMemoryError occurs.
 */
package dordador.photoclock.livewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class BitmapDecoder {
	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Images that already fit both limits keep factor 1, so they are never enlarged. Example:
		// a 4000x3000 image for 1080x1920 gives a height ratio of round(1.56)=2 and a width ratio
		// of round(3.70)=4, and the smaller, 2, is chosen, so the image shrinks only as far as its
		// less oversized side needs.
		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);
			// Choose the smallest ratio as inSampleSize value
			inSampleSize = heightRatio<widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	public static Bitmap decodeResource(Context cxt, int resId, int reqWidth, int reqHeight) {
		Bitmap bmp = null;
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Fills only outWidth and outHeight, without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(cxt.getResources(), resId, options);
			final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = BitmapDecoder.calculateSampleSize(options, reqWidth, reqHeight);
			bmp = BitmapFactory.decodeResource(cxt.getResources(), resId, decodeOptions);
		} catch (Exception ex) {
		} catch (OutOfMemoryError err) {
		}
		return bmp;
	}

	public static Bitmap decodeFile(File file, int reqWidth, int reqHeight) {
		Bitmap bmp = null;
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(file);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = BitmapDecoder.calculateSampleSize(options, reqWidth, reqHeight);
			in = new FileInputStream(file);
			// Decodes from a fresh stream because the bounds pass has already consumed the first
			// one.
			bmp = BitmapFactory.decodeStream(in, null, decodeOptions);
			in.close();

		} catch (Exception ex) {
		} catch (OutOfMemoryError err) {
		}
		return bmp;
	}
}
