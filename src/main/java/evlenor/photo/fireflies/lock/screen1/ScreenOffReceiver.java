/*
 * When the screen turns off, locks the screen through LockScreenController. It does so only if the
 * enable preference in MyPref allows it.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

class ScreenOffReceiver extends BroadcastReceiver {
	final LockService service;

	ScreenOffReceiver(LockService lockservice) {
       service = lockservice;
    }
    public void onReceive(Context context, Intent intent) {
        // The action is checked so that other broadcasts delivered to this receiver are ignored.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
        	SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			String value = null;

			// A missing key defaults to disable on API 23 and later and to enable below it. For
			// example, a device that has never saved the key locks only when it runs an API level
			// below 23.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
			value = prefs.getString("enable", "disable");
			else
			value = prefs.getString("enable", "enable");

			if (value.equalsIgnoreCase("enable")) {
			// Locking happens while the screen is off, so the lock screen is already up when the
			// user next turns the screen on.
			LockScreenController.lockScreen();
		}
        }
    }
}
