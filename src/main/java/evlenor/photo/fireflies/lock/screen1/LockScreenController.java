/*
 * Two static references decide whether a lock screen may start. lockScreen starts
 * BatteryInfoActivity only when none is showing and a service context is set, and closeLockScreen
 * finishes the one that is showing.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shows and closes the lock screen. LockService sets the context, BatteryInfoActivity the showing screen.
 */
class LockScreenController {

    static Context context;
    static Activity lockActivity;

    static void lockScreen() {
        if (lockActivity == null && context != null) {
            Intent intent = new Intent(context, BatteryInfoActivity.class);
            // NEW_TASK is required because the context is a service, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // Called after the unlock swipe: closes the lock screen.
    static void closeLockScreen() {
        if (lockActivity != null) {
            lockActivity.finish();
            lockActivity = null;
        }
    }
}
