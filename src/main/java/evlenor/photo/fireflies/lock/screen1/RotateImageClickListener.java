/*
 * Rotates the shared wallpaper bitmap by 90 degrees on each click and shows the result in the
 * given image view. The rotated copy replaces MainApplication.wallpaperBitmap, so repeated clicks
 * accumulate: four clicks return to the original orientation.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.RotatableImageView;

class RotateImageClickListener implements View.OnClickListener {
    final LockScreenActivity activity;
    private final RotatableImageView imageView;

    RotateImageClickListener(LockScreenActivity activity, RotatableImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // Width and height swap, e.g. a 1080x1920 bitmap becomes 1920x1080. The filter flag
            // smooths the resampling. A failure, such as a null bitmap, is caught and leaves the
            // view unchanged.
            MainApplication.wallpaperBitmap = Bitmap.createBitmap(MainApplication.wallpaperBitmap, 0, 0, MainApplication.wallpaperBitmap.getWidth(), MainApplication.wallpaperBitmap.getHeight(), matrix, true);
            this.imageView.setImageBitmap(MainApplication.wallpaperBitmap);
        } catch (Exception e) {
        }
    }
}
