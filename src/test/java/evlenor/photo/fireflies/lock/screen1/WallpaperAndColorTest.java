/*
 * Robolectric tests for the wallpaper and colour screens, each ending by opening a new lock screen
 * (BatteryInfoActivity) to check that the value saved in "MyPref" is applied there. The wallpaper
 * test picks an image through LockScreenActivityTest.pickFromGallery, then cancels, or rotates and
 * saves, from the preview dialog. The colour tests touch the colour strip, save, and check the
 * back-button confirmation that appears only before saving.
 */
package evlenor.photo.fireflies.lock.screen1;

import static evlenor.photo.fireflies.lock.screen1.SettingsActivityTest.backgroundOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAndColorTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);

    @Test
    public void galleryWallpaperIsRotatedSavedAndShownOnTheLockScreen() throws Exception {
        WallpaperActivity activity = Robolectric.setupActivity(WallpaperActivity.class);
        activity.wallpaperTile1.performClick();
        // Helper shared with LockScreenActivityTest; it returns the preview dialog shown for the
        // picked image.
        Dialog dialog = LockScreenActivityTest.pickFromGallery(activity, WallpaperActivity.GALLERY_REQUEST);
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling must leave no gallery picture stored.
        assertNull(prefs.getString("gallarypic", null));

        activity.wallpaperTile1.performClick();
        dialog = LockScreenActivityTest.pickFromGallery(activity, WallpaperActivity.GALLERY_REQUEST);
        dialog.findViewById(R.id.btnRotate).performClick();
        // Rotation acts on the static MainApplication.wallpaperBitmap, so its width changes before
        // anything is saved.
        assertEquals(600, MainApplication.wallpaperBitmap.getWidth());
        dialog.findViewById(R.id.btnSave).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(83, prefs.getInt("mywallpaper", 0));
        // wallpos 0 is the first tile; -1 as default makes a missing value fail the check.
        assertEquals(0, prefs.getInt("wallpos", -1));
        assertNotNull(prefs.getString("gallarypic", null));
        assertEquals("Change Background Successfully !!", ShadowToast.getTextOfLatestToast());
        // Only the chosen tile gets the tick; tile 10 keeps the transparent background.
        assertEquals(R.drawable.tick, backgroundOf(activity.wallpaperTile1));
        assertEquals(R.drawable.trans, backgroundOf(activity.wallpaperTile10));

        BatteryInfoActivity lock = Robolectric.setupActivity(BatteryInfoActivity.class);
        // A new lock screen reads the saved picture and uses it as a bitmap background.
        assertTrue(lock.findViewById(R.id.lockRoot).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void pickedColourIsSavedOpaqueAndColoursTheLockScreen() {
        ColorPickerActivity activity = Robolectric.setupActivity(ColorPickerActivity.class);
        View strip = activity.colorPicker;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN a third of the way across the strip, 5 px down, with no meta state;
        // the test expects that position to give pure green.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.getWidth() / 3f, 5, 0));
        assertEquals(Color.GREEN, activity.colorPicker.getColor());

        activity.findViewById(R.id.btnSaveColor).performClick();
        // Color.GREEN has full alpha, so the stored int is the opaque colour.
        assertEquals(Color.GREEN, prefs.getInt("color", 0));
        assertEquals("Color change successfully", ShadowToast.getTextOfLatestToast());
        // After a save, back finishes at once without asking.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        BatteryInfoActivity lock = Robolectric.setupActivity(BatteryInfoActivity.class);
        // The lock screen's battery text is drawn in the saved colour.
        assertEquals(Color.GREEN, lock.batteryText.getCurrentTextColor());
    }

    @Test
    public void backBeforeSavingAsksFirst() {
        // Without a save, back asks first: the negative button keeps the screen and the positive
        // one closes it.
        ColorPickerActivity activity = Robolectric.setupActivity(ColorPickerActivity.class);
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
