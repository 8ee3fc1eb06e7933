/*
 * Robolectric tests that build StartActivity, click its controls and read each started intent from
 * the activity's shadow, and that check the back-press rate prompt against the counter and flag
 * the activity keeps in its shared preferences. start() gives a fresh activity each time, but the
 * preferences stay between activities within one test, so the steps of the back-press test depend
 * on running in order. click and clickInDialog each take one intent off the queue of started
 * activities, so every click's result must be read straight after it.
 */
package dordador.photoclock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	/**
	 * The same store link is expected from the rate icon and from the dialog's OK button; the
	 * share text is only checked to contain its query part.
	 */
	private static final String STORE_PAGE = "market://details?id=dordador.photoclock.livewallpaper";

	private StartActivity start() {
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views exist and clicks reach their listeners.
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	/**
	 * getNextStartedActivity gives null when the click started nothing, so callers that read the
	 * result fail with a NullPointerException instead of a clear assertion.
	 */
	private Intent click(StartActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private SharedPreferences prefs(Context context) {
		// Mode 0 is MODE_PRIVATE; using the name the activity exposes reads the same file it
		// writes.
		return context.getSharedPreferences(StartActivity.sharedPrefsName, 0);
	}

	@Test
	public void eachControlStartsItsIntent() {
		StartActivity activity = start();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// Masking with FLAG_FULLSCREEN tests that one bit and ignores any other window flags.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

		Intent intent = click(activity, R.id.btn_setlive);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, MyWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertEquals(STORE_PAGE, click(activity, R.id.img_rate).getDataString());
		// The share control starts a chooser, so the real send intent is the one it carries in
		// EXTRA_INTENT.
		Intent share = click(activity, R.id.img_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=dordador.photoclock.livewallpaper"));
		for (int id : new int[] { R.id.btn_settings, R.id.img_setting, R.id.ll_setting }) {
			assertEquals(OptionsSettingsActivity.class.getName(), click(activity, id).getComponent().getClassName());
		}
		// Buttons and links pair by index: button i must open the URI held in string resource i.
		int[] buttons = { R.id.btn_app1, R.id.btn_app2, R.id.btn_app3, R.id.btn_app4 };
		int[] links = { R.string.app1, R.string.app2, R.string.app3, R.string.app4 };
		for (int i = 0; i < 4; i++) {
			assertEquals(activity.getString(links[i]), click(activity, buttons[i]).getDataString());
		}
	}

	@Test
	public void backPressAsksToRateAtFirstAndAfterFortyPresses() {
		StartActivity activity = start();
		// First launch with empty preferences: the press shows the dialog instead of finishing.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(STORE_PAGE, clickInDialog(activity, dialog, R.id.ok).getDataString());
		assertTrue(activity.isFinishing());
		assertTrue(prefs(activity).getBoolean("isFirstt", false));

		// The activity is new but the preferences persist, so this press finishes at once and
		// leaves the counter at 2.
		activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(2, prefs(activity).getInt("photoclockLwpRate", 0));

		// A stored 41 makes the next press show the dialog again; No starts nothing and leaves the
		// counter at 1.
		prefs(activity).edit().putInt("photoclockLwpRate", 41).commit();
		activity = start();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertNull(clickInDialog(activity, ShadowDialog.getLatestDialog(), R.id.no));
		assertTrue(activity.isFinishing());
		assertEquals(1, prefs(activity).getInt("photoclockLwpRate", 0));

		// With no active network and cleared preferences, the first-launch case finishes without a
		// dialog, so the prompt also depends on a connection.
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		prefs(activity).edit().clear().commit();
		activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Asserts the dialog is open before the click and that the click dismisses it.
	 */
	private Intent clickInDialog(StartActivity activity, Dialog dialog, int id) {
		assertTrue(dialog.isShowing());
		dialog.findViewById(id).performClick();
		assertFalse(dialog.isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}
}
