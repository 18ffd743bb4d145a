/*
 * Runs LockScreenActivity under Robolectric and checks its flows end to end through the real
 * listeners: gallery and camera pictures reaching the rotate and save dialog, the mask strip
 * storing each index and frame, the photo switch, and saving the background. Robolectric's shadows
 * record the activities that start, serve content streams and deliver results, and the main looper
 * is idled so that posted work finishes before the assertions run. All tests read and write the
 * MyPref file through prefs.
 */
package evlenor.photo.fireflies.lock.screen1;

import static evlenor.photo.fireflies.lock.screen1.SettingsActivityTest.backgroundOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import mom.dad.lock.screen.view.RotatableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    /**
     * The same file the activity opens, so the test reads exactly what the listeners committed.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);

    // An 800x600 PNG, as a camera or gallery would hand it over.
    static byte[] picture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG from the JVM's ImageIO, so BitmapFactory decodes it as it would a device
        // picture; the wide shape makes a rotation visible in the width and height.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    // Picks a picture from the gallery for the activity's pending request and returns the dialog it opens.
    static Dialog pickFromGallery(Activity activity, int requestCode) throws Exception {
        // Takes the most recent request started for a result, so it must be called right after the
        // action that started the pick.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // The gallery request must be wrapped in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The activity reads the picture through its ContentResolver, so the stream has to be
        // registered for this Uri before the result is delivered.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Lets any posted work finish before the latest dialog is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private LockScreenActivity openSlot(int source) {
        LockScreenActivity activity = Robolectric.setupActivity(LockScreenActivity.class);
        activity.findViewById(R.id.imgPhoto1).performClick();
        // Tapping the slot stores slot 1 before the source dialog opens.
        assertEquals(1, prefs.getInt("savelovephoto", 0));
        // Item 0 leads to the camera and item 1 to the gallery, as the two tests below rely on.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        return activity;
    }

    @Test
    public void galleryPhotoIsRotatedSavedAndShownAgain() throws Exception {
        LockScreenActivity activity = openSlot(1);
        // Gallery picks come back with request code 2.
        Dialog dialog = pickFromGallery(activity, 2);
        assertNotNull(((RotatableImageView) dialog.findViewById(R.id.photoView)).getDrawable());

        dialog.findViewById(R.id.btnRotate).performClick();
        // One rotation turns the 800x600 picture into 600x800, checked on the shared bitmap the
        // dialog works on.
        assertEquals(600, MainApplication.wallpaperBitmap.getWidth());
        assertEquals(800, MainApplication.wallpaperBitmap.getHeight());

        dialog.findViewById(R.id.btnSave).performClick();
        // Saving closes the dialog, stores the photo under key 1 and shows it in the slot.
        assertFalse(dialog.isShowing());
        assertNotNull(prefs.getString("1", null));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgPhoto1)).getDrawable());
        // A fresh activity shows the photo again only because refresh decodes the stored key 1.
        LockScreenActivity reopened = Robolectric.setupActivity(LockScreenActivity.class);
        assertNotNull(((ImageView) reopened.findViewById(R.id.imgPhoto1)).getDrawable());
    }

    @Test
    public void cameraPhotoOpensTheSameDialog() throws Exception {
        LockScreenActivity activity = openSlot(0);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(1, request.requestCode);
        // The test plays the camera app's part and writes the picture where the intent's
        // EXTRA_OUTPUT file points.
        File output = new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        output.getParentFile().mkdirs();
        java.nio.file.Files.write(output.toPath(), picture());

        // Camera results carry no data, so the activity finds the picture through cameraFile
        // instead.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The camera path leaves the picture unrotated, still 800 wide.
        assertEquals(800, MainApplication.wallpaperBitmap.getWidth());
    }

    @Test
    public void eachMaskStoresItsIndexShowsItsFrameAndThePhoto() {
        LockScreenActivity activity = Robolectric.setupActivity(LockScreenActivity.class);
        // Stores a 40x30 photo and turns the photo off only in prefs, after onCreate, so the
        // screen can show these values only after something refreshes it.
        prefs.edit().putString("1", MainApplication.encodeBitmapToBase64(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
                .putString("enable_photo", "disable").commit();
        activity.pendingUpdate = true;
        LinearLayout masks = (LinearLayout) activity.findViewById(R.id.maskStrip);
        // There are no masks 6 to 9, so the twelve tiles map to 0 to 5 and 10 to 15.
        int[] indexes = {0, 1, 2, 3, 4, 5, 10, 11, 12, 13, 14, 15};
        int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
                R.drawable.frame_6, R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14,
                R.drawable.frame_15, R.drawable.frame_16};
        assertEquals(indexes.length, masks.getChildCount());
        for (int i = 0; i < indexes.length; i++) {
            masks.getChildAt(i).performClick();
            assertEquals(indexes[i], prefs.getInt("maskview", -1));
            // backgroundOf reports which drawable resource the frame view was given.
            assertEquals(frames[i], backgroundOf(activity.frameView));
        }
        assertNotNull(activity.wallpaperView.getDrawable());
        // The first tap after a new photo refreshed the screen from the stored values.
        assertFalse(activity.pendingUpdate);
        // switch_off can only come from a refresh reading the disable stored after onCreate.
        assertEquals(R.drawable.switch_off, backgroundOf(activity.photoSwitch));
    }

    @Test
    public void photoSwitchFlipsTheStoredValueIconAndPreview() {
        LockScreenActivity activity = Robolectric.setupActivity(LockScreenActivity.class);
        // Starts from the default enable, so the first click turns the photo off.
        activity.photoSwitch.performClick();
        assertEquals("disable", prefs.getString("enable_photo", null));
        assertEquals(R.drawable.switch_off, backgroundOf(activity.photoSwitch));
        assertEquals(View.INVISIBLE, activity.wallpaperView.getVisibility());

        activity.photoSwitch.performClick();
        assertEquals("enable", prefs.getString("enable_photo", null));
        assertEquals(R.drawable.switch_on, backgroundOf(activity.photoSwitch));
        assertEquals(View.VISIBLE, activity.wallpaperView.getVisibility());
    }

    @Test
    public void saveStoresTheKeyboardBackground() {
        LockScreenActivity activity = Robolectric.setupActivity(LockScreenActivity.class);
        // Nothing is stored before the click, so the later check proves that the click wrote it.
        assertNull(prefs.getString("saveloveimage", null));
        activity.findViewById(R.id.btnSaveBg).performClick();
        assertNotNull(prefs.getString("saveloveimage", null));
        // The listener confirms the save with this exact toast text.
        assertEquals("Change Successfully", ShadowToast.getTextOfLatestToast());
    }
}
