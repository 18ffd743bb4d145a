/*
 * Robolectric tests for SettingsActivity. The lock toggle stores "enable" or "disable" in "MyPref"
 * and starts or stops LockService, but only when the overlay permission (faked with
 * ShadowSettings.setCanDrawOverlays) is granted; otherwise it sends the user to the overlay
 * settings and finishes enabling when that screen returns its result. The sound toggle goes
 * through LockPreferences, rating needs a network and a confirmation, and the other buttons open
 * their screens. Icons are checked by the resource id the background was created from, through
 * backgroundOf, which WallpaperAndColorTest also imports.
 */
package evlenor.photo.fireflies.lock.screen1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Returns the resource id the view's background drawable came from, so a test can check which
     * icon is shown without comparing bitmaps.
     */
    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Same preferences file the app writes; each test starts with it empty, which the null checks
     * below depend on.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);

    @Test
    public void lockToggleWithOverlayPermissionStartsAndStopsTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Nothing is stored yet, so the toggle starts off.
        assertEquals(R.drawable.lockoff, backgroundOf(activity.lockToggle));

        activity.lockToggle.performClick();
        assertEquals("enable", prefs.getString("enable", null));
        assertEquals(R.drawable.lockon, backgroundOf(activity.lockToggle));
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // A newly created activity reads the stored state and shows the lock as on.
        assertEquals(R.drawable.lockon, backgroundOf(Robolectric.setupActivity(SettingsActivity.class).lockToggle));

        activity.lockToggle.performClick();
        assertEquals("disable", prefs.getString("enable", null));
        assertEquals(R.drawable.lockoff, backgroundOf(activity.lockToggle));
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void lockToggleWithoutOverlayPermissionAsksAndEnablesOnReturn() {
        // Without overlay permission the click must store nothing and start no service, only the
        // settings request.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        activity.lockToggle.performClick();

        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertNull(prefs.getString("enable", null));
        assertNull(shadowOf(activity).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // Delivers the settings screen's result as if the user came back; permission is now
        // granted, so enabling completes here.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("enable", prefs.getString("enable", null));
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void soundToggleFlipsTheStoredValueAndIcon() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Sound starts off with empty preferences.
        assertEquals(R.drawable.soundoff, backgroundOf(activity.soundToggle));
        activity.soundToggle.performClick();
        assertTrue(LockPreferences.isRingtoneEnabled(activity));
        assertEquals(R.drawable.soundon, backgroundOf(activity.soundToggle));
        activity.soundToggle.performClick();
        assertFalse(LockPreferences.isRingtoneEnabled(activity));
        assertEquals(R.drawable.soundoff, backgroundOf(activity.soundToggle));
    }

    @Test
    public void rateAsksFirstAndNeedsANetwork() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        activity.findViewById(R.id.btnRate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelling opens no store page.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btnRate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming opens the store page for MainApplication.packageName.
        assertEquals("market://details?id=" + MainApplication.packageName, shadowOf(activity).getNextStartedActivity().getDataString());

        // Clears the remembered latest dialog, so the null check below proves that no new dialog
        // was created while offline.
        ShadowAlertDialog.reset();
        // A null active network stands for no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals("Please cheack your internet connection ! ! !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adScreenOpensAndClosesWithItsInterstitial() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        activity.findViewById(R.id.btnAd).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        // The ad screen is expected to be finishing right after setup; this relies on the stub
        // interstitial reporting a close as soon as it is shown.
        assertTrue(Robolectric.buildActivity(AdActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void buttonsOpenThePhotoWallpaperAndColourScreens() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Parallel arrays: the button at index i must open the screen at index i.
        int[] buttons = {R.id.btnPhoto, R.id.btnWallpaper, R.id.btnColor};
        Class<?>[] screens = {LockScreenActivity.class, WallpaperActivity.class, ColorPickerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
