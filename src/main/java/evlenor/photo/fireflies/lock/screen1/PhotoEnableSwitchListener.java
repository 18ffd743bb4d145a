/*
 * Flips the "enable_photo" preference between "enable" and "disable", swaps the switch image to
 * match and always refreshes the lock-screen activity afterwards.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Context;
import android.view.View;

class PhotoEnableSwitchListener implements View.OnClickListener {
    final LockScreenActivity activity;

    PhotoEnableSwitchListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Preferences are reopened on each click, so the toggle reads the committed value rather
        // than a stale one.
        activity.prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        activity.editor = activity.prefs.edit();
        // A missing key reads as "enable", so the first tap on a fresh install disables photos.
        activity.photoEnabled = activity.prefs.getString("enable_photo", "enable");
        // When the value is null, nothing is written, but refresh still runs below.
        if (activity.photoEnabled != null) {
            if (activity.photoEnabled.equalsIgnoreCase("enable")) {
                activity.editor.putString("enable_photo", "disable");
                activity.editor.commit();
                activity.photoSwitch.setBackgroundResource(R.drawable.switch_off);
            } else {
                activity.editor.putString("enable_photo", "enable");
                activity.editor.commit();
                activity.photoSwitch.setBackgroundResource(R.drawable.switch_on);
            }
        }
        // Runs after either branch, so the screen reflects the new setting immediately.
        activity.refresh();
    }
}
