/*
 * Selects mask frame 0: it persists 0 under "maskview", shows the frame_1 background and redraws
 * the wallpaper from the Base64 string stored under key "1" (default "img1").
 */
package evlenor.photo.fireflies.lock.screen1;

import android.view.View;

class MaskFrame0Listener implements View.OnClickListener {
    final LockScreenActivity activity;

    MaskFrame0Listener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.putInt("maskview", 0);
        activity.editor.commit();
        activity.imageName = activity.prefs.getString("1", "img1");
        activity.frameView.setBackgroundResource(R.drawable.frame_1);
        activity.setImage(activity.wallpaperView, MainApplication.decodeBase64ToBitmap(activity.imageName));
        // The flag is cleared before refresh so that a later frame click does not refresh again.
        if (activity.pendingUpdate) {
            activity.pendingUpdate = false;
            activity.refresh();
        }
    }
}
