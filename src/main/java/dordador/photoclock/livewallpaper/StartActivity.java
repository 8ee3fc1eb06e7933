/*
 * A full-screen start screen that wires each button and image to its click listener, shows a
 * banner ad, and may ask for a rating on back press before leaving. Its sharedPrefsName names the
 * preferences file that ClockEngine and the settings screens use.
 */
package dordador.photoclock.livewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
	public static String sharedPrefsName = "dordador.photoclock.livewallpaper";
	
	private boolean isOnline() {
		  ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  // Counts as online only when an active network exists and is connected.
		  NetworkInfo netInfo = cm.getActiveNetworkInfo();
		  if (netInfo != null && netInfo.isConnected()) {
		    return true;
		  }
		  return false;
		}
	AdView adView;
	public void showRateDialog(){
		
		Dialog mDialog = new Dialog(StartActivity.this, R.style.FullHeightDialog);
	    mDialog.setContentView(R.layout.sharesave);
	    mDialog.setTitle("");
	    // Being cancelable, the dialog can also be closed with the back key.
	    mDialog.setCancelable(true);
	    mDialog.findViewById(R.id.ok).setOnClickListener(new RateOkClickListener(this, mDialog));
	    mDialog.findViewById(R.id.no).setOnClickListener(new RateNoClickListener(this, mDialog));
	    mDialog.show();
		
	}
	
	@Override
	public void onBackPressed() {
		// Without a connection the activity just finishes. While "isFirstt" is false, which is its
		// default, every back press shows the dialog. Once it is true, a counter starting at 1 is
		// raised and saved on each press, and that press finishes the activity. Example: 40
		// presses take the counter from 1 to 41; the next press finds 41 > 40 and shows the dialog
		// without finishing.
		if(isOnline())	
		{
		SharedPreferences prefs = getSharedPreferences(StartActivity.sharedPrefsName, MODE_PRIVATE);
		int i = prefs.getInt("photoclockLwpRate", 1);	
		
		if (prefs.getBoolean("isFirstt", false)) {
			if (i > 40) {
				
			showRateDialog();
			} else {
				i++;
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("photoclockLwpRate", i);
				editor.commit();
				finish();
				
			}
		}
		else
			showRateDialog();
		}
		else
			finish();	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);
		
		findViewById(R.id.btn_setlive).setOnClickListener(new SetWallpaperClickListener(this));
		findViewById(R.id.img_rate).setOnClickListener(new RateClickListener(this));
		findViewById(R.id.img_share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.btn_settings).setOnClickListener(new SettingsButtonClickListener(this));
			findViewById(R.id.img_setting).setOnClickListener(new SettingsImageClickListener(this));
			findViewById(R.id.ll_setting).setOnClickListener(new SettingsLayoutClickListener(this));
		
			// This listener replaces the one set on btn_settings above.
			findViewById(R.id.btn_settings).setOnClickListener(new SettingsOpenClickListener(this));
		
			findViewById(R.id.btn_app1).setOnClickListener(new App1ClickListener(this));

			findViewById(R.id.btn_app2).setOnClickListener(new App2ClickListener(this));

			findViewById(R.id.btn_app3).setOnClickListener(new App3ClickListener(this));

			findViewById(R.id.btn_app4).setOnClickListener(new App4ClickListener(this));

		
		adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new StartAdListener(this));
    }
	@Override
    public void onPause() {
		// The ad view pauses before the activity does and resumes after it; onDestroy releases it.
		adView.pause();
		super.onPause();
		
     }
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
		 
	 }
	
	@Override 
    public void onDestroy() {
    	adView.destroy();
    	super.onDestroy();
    }

	
}
