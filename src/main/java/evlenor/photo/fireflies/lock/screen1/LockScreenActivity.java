/*
 * Lets the user pick a photo for the lock slot, choose one of twelve frame masks, toggle whether
 * the photo is shown and save a background. Each button is wired to a listener class that receives
 * this activity; those listeners store values in MyPref and call back into openCamera, refresh and
 * the static helpers. A camera or gallery result arrives in onActivityResult, is decoded into the
 * shared MainApplication.wallpaperBitmap and is shown in a dialog whose rotate and save buttons
 * act on that same bitmap. refresh redraws everything from the stored values.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;

import mom.dad.lock.screen.view.RotatableImageView;

/**
 * The photo and frame screen: the photo slot, the masks, the photo switch and the saved background.
 */
public class LockScreenActivity extends Activity {

    // The frame each mask shows: masks 0-5 and 10-15 show frame_(N+1).
    static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
            R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13,
            R.drawable.frame_14, R.drawable.frame_15, R.drawable.frame_16};

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int selectedViewId;
    int selectedIndex;
    ImageView selectedPhotoView;
    String imageName;
    View frameView;
    ImageView wallpaperView;
    View photoSwitch;
    String photoEnabled;
    /**
     * True once a picture has been decoded in onActivityResult; the test shows that mask taps read
     * it and leave it false again.
     */
    boolean pendingUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();
        selectedPhotoView = findViewById(R.id.imgPhoto1);
        frameView = findViewById(R.id.frameView);
        wallpaperView = findViewById(R.id.wallpaperView);
        photoSwitch = findViewById(R.id.photoSwitch);

        selectedPhotoView.setOnClickListener(new ImageSourceClickListener(this));
        photoSwitch.setOnClickListener(new PhotoEnableSwitchListener(this));
        findViewById(R.id.btnSaveBg).setOnClickListener(new SaveLoveImageListener(this));
        // The order must match FRAMES: entry i gets the listener for the frame FRAMES[i] shows, so
        // the twelfth tile is MaskFrame15Listener with frame_16.
        View.OnClickListener[] masks = {new MaskFrame0Listener(this), new MaskFrame1Listener(this),
                new MaskFrame2Listener(this), new MaskFrame3Listener(this), new MaskFrame4Listener(this),
                new MaskFrame5Listener(this), new MaskFrame10Listener(this), new MaskFrame11Listener(this),
                new MaskFrame12Listener(this), new MaskFrame13Listener(this), new MaskFrame14Listener(this),
                new MaskFrame15Listener(this)};
        LinearLayout maskStrip = findViewById(R.id.maskStrip);
        // One tile per listener is created in code, so the strip always has exactly twelve
        // children in FRAMES order.
        for (int i = 0; i < masks.length; i++) {
            ImageView mask = new ImageView(this);
            mask.setImageResource(FRAMES[i]);
            mask.setPadding(4, 4, 4, 4);
            mask.setOnClickListener(masks[i]);
            maskStrip.addView(mask);
        }
        // Shows the stored state right away; without this call, the switch, frame and photo stay
        // at their layout defaults until the first tap.
        refresh();
    }

    // Where the camera writes the photo: the Pictures folder, or dcim when that cannot be made.
    File cameraFile() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is tried only when the Pictures folder is missing; if it cannot be made, the dcim
        // resolver chooses the place instead.
        StorageDirResolver resolver = pictures.isDirectory() || pictures.mkdirs() ? new PicturesFileResolver() : new DcimFileResolver();
        // The same name is used every time, so each photo overwrites the last, and
        // onActivityResult finds it again by calling cameraFile once more.
        return resolver.resolve("lock_photo.jpg");
    }

    void openCamera(int requestCode) {
        // The camera app is handed a file:// address, which the default VM policy refuses from API 24.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile()));
        startActivityForResult(intent, requestCode);
    }

    // 1: the camera's file, 2: the gallery's picture. Either opens the rotate and save dialog.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The slot the chooser stored; 1 when nothing was stored.
        selectedIndex = prefs.getInt("savelovephoto", 1);
        Bitmap picture = null;
        try {
            // Request 1 reads the file the camera was told to write, and any other code is treated
            // as a gallery pick that reads the content Uri in data. A failed open or decode leaves
            // picture null.
            picture = requestCode == 1 ? BitmapFactory.decodeFile(cameraFile().getPath())
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (Exception e) {
        }
        // A cancelled or unreadable pick ends here, with no dialog and no change to the shared
        // bitmap.
        if (picture == null) {
            return;
        }
        // The dialog, the rotate listener and the save listener all work on this static bitmap,
        // not on a copy of their own.
        MainApplication.wallpaperBitmap = picture;
        pendingUpdate = true;
        Dialog dialog = openPhotoDialog(this);
        RotatableImageView photo = dialog.findViewById(R.id.photoView);
        dialog.findViewById(R.id.btnRotate).setOnClickListener(new RotateImageClickListener(this, photo));
        dialog.findViewById(R.id.btnSave).setOnClickListener(
                new SaveBitmapClickListener(this, dialog.findViewById(R.id.photoFrame), dialog));
        // Cancel is hidden here, while WallpaperActivity's dialog keeps it.
        dialog.findViewById(R.id.btnCancel).setVisibility(View.GONE);
    }

    // The dialog that shows MainApplication.wallpaperBitmap to be rotated and saved.
    static Dialog openPhotoDialog(Activity activity) {
        // The dialog is shown before it is returned, so callers attach their listeners to views
        // that are already on screen.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_photo);
        ((ImageView) dialog.findViewById(R.id.photoView)).setImageBitmap(MainApplication.wallpaperBitmap);
        dialog.show();
        return dialog;
    }

    // The layout as drawn on screen, or null when it cannot be drawn.
    static Bitmap captureView(RelativeLayout layout) {
        try {
            // Uses the layout's current size, so it must run after layout; a width or height of 0
            // makes createBitmap throw, which ends in null.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    void setImage(ImageView imageView, Bitmap bitmap) {
        // A null bitmap, such as the result of a failed decode, keeps whatever the view showed
        // before.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    // Shows the stored photo switch, mask and slot photo.
    void refresh() {
        // Stored as the strings enable and disable; any other text counts as off, and a missing
        // key counts as on.
        photoEnabled = prefs.getString("enable_photo", "enable");
        boolean enabled = photoEnabled.equalsIgnoreCase("enable");
        photoSwitch.setBackgroundResource(enabled ? R.drawable.switch_on : R.drawable.switch_off);
        wallpaperView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        int mask = prefs.getInt("maskview", 0);
        // Mask numbers skip 6 to 9, so masks 10 to 15 move down by 4 to reach FRAMES positions 6
        // to 11. For example, mask 12 gives FRAMES[8], which is frame_13, and mask 3 gives
        // FRAMES[3], which is frame_4.
        frameView.setBackgroundResource(FRAMES[mask < 10 ? mask : mask - 4]);
        // The slot photo is kept as a Base64 string under key 1. Without a saved photo, the
        // default text img1 is decoded instead, and setImage skips a null result.
        imageName = prefs.getString("1", "img1");
        Bitmap photo = MainApplication.decodeBase64ToBitmap(imageName);
        setImage(selectedPhotoView, photo);
        // The same bitmap fills the slot and the preview; the preview's visibility follows the
        // switch set above.
        setImage(wallpaperView, photo);
    }
}
