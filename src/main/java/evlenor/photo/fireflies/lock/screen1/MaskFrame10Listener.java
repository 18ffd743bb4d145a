/*
 * Selects mask frame 10: it stores 10 under "maskview", sets frame_11 as the frame background and
 * redraws the wallpaper from the Base64 value stored under key "1".
 */
package evlenor.photo.fireflies.lock.screen1;

import android.view.View;

class MaskFrame10Listener implements View.OnClickListener {
    final LockScreenActivity activity;

    MaskFrame10Listener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editor.putInt("maskview", 10);
        activity.editor.commit();
        activity.imageName = activity.prefs.getString("1", "img1");
        activity.frameView.setBackgroundResource(R.drawable.frame_11);
        activity.setImage(activity.wallpaperView, MainApplication.decodeBase64ToBitmap(activity.imageName));
        // A pending update triggers a single refresh, and the flag is reset first so it runs only
        // once.
        if (activity.pendingUpdate) {
            activity.pendingUpdate = false;
            activity.refresh();
        }
    }
}
