/*
 * Each test clicks real entries of the settings screen and checks what lands in the shared
 * preferences file, the app object or the next started intent. click is static because
 * MoonPhotoTest also uses it to reach MoonPhoto from the clock entry.
 */
package dordador.photoclock.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final OptionsSettingsActivity activity = Robolectric.buildActivity(OptionsSettingsActivity.class).setup().get();
	private final SharedPreferences prefs = activity.getSharedPreferences(StartActivity.sharedPrefsName, 0);

	/** Clicks the entry with this key through the preference list, as a user does. */
	static Intent click(OptionsSettingsActivity activity, String key) {
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Identity comparison finds the adapter row that holds this exact Preference object.
			if (adapter.getItem(i) == activity.findPreference(key)) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				// Entries that open a page or the picker return their intent; dialog entries start
				// nothing and return null, and the test reads the dialog instead.
				return shadowOf(activity).getNextStartedActivity();
			}
		}
		// A key with no matching row fails the test, with the key as the message.
		throw new AssertionError(key);
	}

	@Test
	public void effectChoicesReachTheRunningWallpaper() {
		// Preferences hold their listeners weakly, so the engine is kept to the last line.
		ClockEngine engine = (ClockEngine) Robolectric.setupService(MyWallpaper.class).onCreateEngine();
		click(activity, activity.getString(R.string.preferences_effect_key));
		// The read's default is true, so this passes only if false was actually written.
		assertFalse(prefs.getBoolean(activity.getString(R.string.preferences_effect_key), true));
		// The wallpaper object sees the change without being restarted.
		assertFalse(engine.wallpaper.effectEnabled);

		click(activity, activity.getString(R.string.preferences_effect_type_key));
		AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
		// Position 1 is the second type. It is stored as the string 1 and read back as effectType
		// 1, which ClockFace draws as rings.
		types.getListView().performItemClick(null, 1, 1);
		// The list posts its dismiss to a decor view that Robolectric does not attach.
		types.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1", prefs.getString(activity.getString(R.string.preferences_effect_type_key), null));
		assertEquals(1, engine.wallpaper.effectType);
	}

	@Test
	public void speedDialogSavesOnlyOnSave() {
		// The stored 3 lets each dialog show that it opens on the saved value.
		prefs.edit().putInt("Snow_Flakes_speed", 3).commit();
		// Cancel runs first, so the final 7 can only come from the Save pass. Had Cancel saved,
		// the second dialog would open on 7 and fail the check for 3.
		for (int button : new int[] { R.id.btnDialogCancel, R.id.btnDialogSave }) {
			click(activity, "flakesspeed");
			Dialog dialog = ShadowDialog.getLatestDialog();
			SeekBar bar = (SeekBar) dialog.findViewById(R.id.volume_bar);
			assertEquals(3, bar.getProgress());
			bar.setProgress(7);
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
		}
		assertEquals(7, prefs.getInt("Snow_Flakes_speed", 0));
	}

	@Test
	public void colourChoiceIsStored() {
		click(activity, "flakescolor");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(5, dialog.getListView().getCount());
		// clickOnItem passes position 2 to the listener's onClick, which stores it unchanged.
		shadowOf(dialog).clickOnItem(2);
		assertEquals(2, prefs.getInt("Snow_Flakes_color", 0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickedBackgroundIsSavedAndShown() throws Exception {
		File picture = new File(activity.getCacheDir(), "picked.png");
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
		Uri uri = Uri.parse("content://gallery/images/7");
		// The fake cursor answers the query for the content Uri with the cached file's path, so
		// the content branch of the path lookup runs.
		shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public String getString(int column) {
				return picture.getPath();
			}

			@Override
			public void close() {
			}
		});

		Intent pick = click(activity, "pip_frame");
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The checks follow at once, so the settings screen must save the file and set the source
		// bitmap within receiveResult.
		shadowOf(activity).receiveResult(pick, OptionsSettingsActivity.RESULT_OK, new Intent().setData(uri));
		File saved = new File(Environment.getExternalStorageDirectory(), "dordador.photoclock.livewallpaper/backimage.JPEG");
		assertEquals(60, BitmapDecoder.decodeFile(saved, 1000, 1000).getWidth());
		assertEquals(40, ((AppCstVar) activity.getApplication()).getSourceBitmap().getHeight());
	}

	@Test
	public void linkEntriesOpenTheirPages() {
		// Every key must exist on the settings screen; findPreference returns null for a missing
		// one.
		for (String key : new String[] { "flakesspeed", "flakescolor", "pip_frame", "clock", "app1", "morefree" }) {
			assertNotNull(activity.findPreference(key));
		}
		// The data string must match the resource string exactly, since the listener parses it
		// unchanged.
		assertEquals(activity.getString(R.string.app1), click(activity, "app1").getDataString());
		assertEquals(activity.getString(R.string.morefree), click(activity, "morefree").getDataString());
		assertEquals(MoonPhoto.class.getName(), click(activity, "clock").getComponent().getClassName());
	}
}
