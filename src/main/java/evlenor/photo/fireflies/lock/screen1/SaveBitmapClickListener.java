/*
 * Captures the given layout as a bitmap, shows it in the activity's selected photo view and stores
 * it as Base64 under the selected slot's key, then closes the dialog.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SaveBitmapClickListener implements View.OnClickListener {
    final LockScreenActivity activity;
    private final RelativeLayout layout;
    private final Dialog dialog;

    SaveBitmapClickListener(LockScreenActivity activity, RelativeLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Returns null when capture fails; in that case nothing is displayed or saved.
        Bitmap bitmap = LockScreenActivity.captureView(this.layout);
        if (bitmap != null) {
            activity.setImage(activity.selectedPhotoView, bitmap);
            String encodeBitmap = MainApplication.encodeBitmapToBase64(bitmap);
            activity.prefs = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            activity.editor = activity.prefs.edit();
            // The key is the slot index as a string, e.g. index 1 gives key "1", which is the key
            // the mask-frame listeners read to redraw the wallpaper.
            activity.editor.putString("" + activity.selectedIndex, encodeBitmap);
            activity.editor.commit();
        }
        // Runs whether or not the capture succeeded, so the dialog always closes.
        this.dialog.dismiss();
    }
}
