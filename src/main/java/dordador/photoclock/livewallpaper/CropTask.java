/*
 * Prepares a picked photo for cropping off the UI thread. onPreExecute shows a loading dialog that
 * cannot be cancelled, doInBackground loads the scaled bitmap from photo.selectedPath and stores
 * it as the application's result bitmap, and onPostExecute dismisses the dialog and starts
 * MoonCropActivity with request code 105.
 */
package dordador.photoclock.livewallpaper;

import android.content.Intent;
import android.os.AsyncTask;

class CropTask extends AsyncTask<Void, Void, Void>{
final MoonPhoto photo;
	
CropTask(MoonPhoto photo){
		super();
		this.photo = photo;
	}

	protected Void prepareCrop(Void... arg0) {

		photo.selectedBitmap =  photo.loadScaledBitmap(photo.selectedPath);
		photo.app.setResultBitmap(photo.selectedBitmap);
		
		return null;	
}
	protected void openCropper(Void dummy) {
		super.onPostExecute(dummy);
		try{
		photo.loadingDialog.dismiss();
		}
		catch(Exception e){}
		Intent intent = new Intent(photo, MoonCropActivity.class);
		photo.startActivityForResult(intent, 105);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return prepareCrop(params);
	}
	@Override
	protected void onPostExecute(Void dummy) {
		openCropper(dummy);
	}
	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		photo.loadingDialog = LoadingDialog.create(photo, "", "");
		photo.loadingDialog.setCancelable(false);
		photo.loadingDialog.show();
	}}
