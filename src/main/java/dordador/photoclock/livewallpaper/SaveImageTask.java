/*
 * Saves the cropped result bitmap in the background and makes it the clock dial. onPreExecute
 * shows a saving toast, doInBackground waits about one second and writes the bitmap as
 * moonimage.png, and onPostExecute wraps the same bitmap in a drawable for the application object,
 * where MyWallpaper.drawClock picks it up, then closes the activity.
 */
package dordador.photoclock.livewallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.Toast;

class SaveImageTask extends AsyncTask<Void, Void, Void>{

	final MoonPhoto	photo;
	SaveImageTask(MoonPhoto photo){
		super();
		this.photo = photo;
	}
	protected Void saveImage(Void... arg0) {

	  // An interrupted wait is ignored, and saving still goes ahead.
	  try {Thread.sleep(1000);} catch(InterruptedException e){}
	  
	  photo.saveBitmap(photo.app.getResultBitmap(), "moonimage.png");
	  return null;
	}
	protected void onSaved(Void dummy) {
	  super.onPostExecute(dummy);
	  BitmapDrawable drawable = new BitmapDrawable(photo.getResources(),photo.app.getResultBitmap());
	  photo.app.setClockDrawable(drawable);
	  photo.finish();
	}
	@Override
	protected Void doInBackground(Void... params) {
		
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Void dummy) {
		
		onSaved(dummy);
	}
	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		try{
			
	Toast.makeText(photo, photo.getString(R.string.txt_saving), Toast.LENGTH_SHORT).show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
