/*
 * The static helpers also serve the settings screen, which picks its background with pickPicture
 * and takes the answer in its own onActivityResult. The flow runs onCreate, then the pick (request
 * 1), then CropTask, then the crop screen (request 105), then SaveImageTask. Pictures cross
 * between activities through AppCstVar. The crop screen's answer is read from the cropped flag,
 * not from its result intent, which carries no data.
 */
package dordador.photoclock.livewallpaper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts a photo of the user's own in the clock face: the user picks a picture, CropTask loads it
 * and opens MoonCropActivity (request 105), and a cropped result is saved by SaveImageTask. A
 * cancelled pick or crop finishes it.
 */
public class MoonPhoto extends Activity {
	AppCstVar app;
	String selectedPath;
	Bitmap selectedBitmap;
	ProgressDialog loadingDialog;

	/** Lets the user pick a picture. It comes back to the activity's onActivityResult. */
	static void pickPicture(Activity activity) {
		// Request code 1 marks the pick, but onActivityResult treats every code other than 105 as
		// a pick.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	/** The file path of a picked picture: the MediaStore DATA column of a content Uri, else the Uri's path. */
	static String pickedPath(Context context, Uri uri) {
		// A file Uri, as MoonPhotoTest sends, already carries the path, so no query is needed.
		if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		String path = cursor.getString(0);
		cursor.close();
		return path;
	}

	/** Writes the bitmap to external storage / package name / name, the folder made if missing. */
	static void saveBitmap(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format) {
		File dir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			// Quality 100 matters only for lossy formats such as JPEG; PNG ignores it.
			bitmap.compress(format, 100, out);
			out.close();
		} catch (IOException e) {
			// A failed write is only logged, so the caller gets no sign that nothing was saved.
			e.printStackTrace();
		}
	}

	void saveBitmap(Bitmap bitmap, String name) {
		saveBitmap(this, bitmap, name, Bitmap.CompressFormat.PNG);
	}

	/** The picture at this path, decoded near the screen's size. */
	static Bitmap loadScaledBitmap(Context context, String path) {
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		return BitmapDecoder.decodeFile(new File(path), d.widthPixels, d.heightPixels);
	}

	Bitmap loadScaledBitmap(String path) {
		return loadScaledBitmap(this, path);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (AppCstVar) getApplicationContext();
		pickPicture(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK ends the flow. So does a crop screen closed without the crop
		// button, since the cropped flag is set by CropClickListener.
		if (resultCode != RESULT_OK || (requestCode == 105 && !app.isCropped())) {
			finish();
		} else if (requestCode == 105) {
			new SaveImageTask(this).execute();
		} else {
			// data holds the picked Uri here. The path is stored before CropTask is created with
			// this activity, so the task can find it.
			selectedPath = pickedPath(this, data.getData());
			new CropTask(this).execute();
		}
	}
}
