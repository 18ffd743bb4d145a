/*
 * Toggles the lock-screen "enable" preference from the settings screen and updates the toggle
 * button to match. Disabling always takes effect at once. Enabling writes the preference directly
 * only below Android M; on M and later it is routed to the activity's permission request.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    LockToggleClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Preferences and the editor are reopened on each click so the current stored state is
        // read, not a cached one.
        this.activity.prefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.editor = this.activity.prefs.edit();
        // The default for a missing key differs by version. On M and later a fresh install reads
        // "disable", so the first tap asks for permission. Below M it reads "enable", so the first
        // tap disables the lock.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.lockState = this.activity.prefs.getString("enable", "disable");
        } else {
            this.activity.lockState = this.activity.prefs.getString("enable", "enable");
        }
        if (this.activity.lockState != null) {
            if (this.activity.lockState.equalsIgnoreCase("enable")) {
                this.activity.editor.putString("enable", "disable");
                this.activity.editor.commit();
                this.activity.lockToggle.setBackgroundResource(R.drawable.lockoff);
                this.activity.disableLock();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.activity.requestPermission();
            } else {
                // The pending flag is set before the preference is committed and enableLock is
                // called.
                this.activity.pendingEnable = true;
                this.activity.editor.putString("enable", "enable");
                this.activity.editor.commit();
                this.activity.lockToggle.setBackgroundResource(R.drawable.lockon);
                this.activity.enableLock();
            }
        }
    }
}
