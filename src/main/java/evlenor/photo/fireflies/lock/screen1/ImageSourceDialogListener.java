/*
 * Turns the source chosen in the photo dialog into an action on the owning LockScreenActivity: it
 * either opens the camera or starts a gallery pick for a result.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    final ImageSourceClickListener owner;

    ImageSourceDialogListener(ImageSourceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Position 0 opens the camera with request code 1. Position 2 (Cancel) matches neither
        // branch, and the list dialog closes without starting anything.
        if (which == 0) {
            this.owner.activity.openCamera(1);
        } else if (which == 1) {
            // Request code 2 marks the result as a gallery pick of any image type, wrapped in a
            // chooser.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            this.owner.activity.startActivityForResult(Intent.createChooser(intent, "Choose Image"), 2);
        }
    }
}
