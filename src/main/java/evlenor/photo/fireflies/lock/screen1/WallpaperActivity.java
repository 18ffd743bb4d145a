/*
 * Lets the user choose a gallery picture for the lock screen wallpaper. Only the first of ten
 * tiles reacts to a tap: it opens a chooser for an image pick, and the result is decoded into the
 * shared MainApplication.wallpaperBitmap. The picture then appears in LockScreenActivity's rotate
 * and save dialog, where RotateImageListener and SaveWallpaperListener receive this activity and
 * work on that same bitmap, and DismissDialogListener2 handles cancel.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import mom.dad.lock.screen.view.RotatableImageView;

/**
 * The lock screen wallpaper: the first tile sets a picture from the gallery.
 */
public class WallpaperActivity extends Activity {

    /**
     * Request code given to the chooser and checked on return, so results for other requests are
     * ignored.
     */
    static final int GALLERY_REQUEST = 3;

    SharedPreferences.Editor prefsEditor;
    View wallpaperTile1;
    View wallpaperTile2;
    View wallpaperTile3;
    View wallpaperTile4;
    View wallpaperTile5;
    View wallpaperTile6;
    View wallpaperTile7;
    View wallpaperTile8;
    View wallpaperTile9;
    View wallpaperTile10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        prefsEditor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        wallpaperTile1 = findViewById(R.id.wallpaperTile1);
        wallpaperTile2 = findViewById(R.id.wallpaperTile2);
        wallpaperTile3 = findViewById(R.id.wallpaperTile3);
        wallpaperTile4 = findViewById(R.id.wallpaperTile4);
        wallpaperTile5 = findViewById(R.id.wallpaperTile5);
        wallpaperTile6 = findViewById(R.id.wallpaperTile6);
        wallpaperTile7 = findViewById(R.id.wallpaperTile7);
        wallpaperTile8 = findViewById(R.id.wallpaperTile8);
        wallpaperTile9 = findViewById(R.id.wallpaperTile9);
        wallpaperTile10 = findViewById(R.id.wallpaperTile10);
        // Tiles 2 to 10 are looked up, but none of them gets a listener here.
        wallpaperTile1.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The pick is wrapped in a chooser, so the request that starts is an ACTION_CHOOSER
            // intent with GALLERY_REQUEST as its code.
            startActivityForResult(Intent.createChooser(intent, "Choose Image"), GALLERY_REQUEST);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves everything unchanged.
        if (requestCode != GALLERY_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        Bitmap picture = null;
        try {
            // An unreadable Uri either throws or gives a null decode, and both end with picture
            // still null.
            picture = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (Exception e) {
        }
        if (picture == null) {
            return;
        }
        // Replaces whatever bitmap was last left in the shared field, including one from
        // LockScreenActivity's dialog.
        MainApplication.wallpaperBitmap = picture;
        Dialog dialog = LockScreenActivity.openPhotoDialog(this);
        RotatableImageView photo = dialog.findViewById(R.id.photoView);
        dialog.findViewById(R.id.btnRotate).setOnClickListener(new RotateImageListener(this, photo));
        dialog.findViewById(R.id.btnSave).setOnClickListener(
                new SaveWallpaperListener(this, dialog.findViewById(R.id.photoFrame), dialog));
        // Unlike in LockScreenActivity, cancel stays visible here and closes the dialog through
        // its own listener.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissDialogListener2(this, dialog));
    }
}
