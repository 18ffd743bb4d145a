/*
 * Pauses the lock screen while the phone rings and resumes it when the call state goes back to
 * idle. It resumes only if the lock is enabled in the MyPref preferences.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
	final LockService service;

	PhoneStateReceiver(LockService lockservice) {
       service = lockservice;
    }
    @SuppressLint("NewApi") public void onReceive(Context context, Intent intent) {
        String extra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Other states, such as off-hook during a call, match neither branch, so the lock stays
        // paused until the state becomes idle.
        if (extra.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
        	 service.pauseLock();
        } else if(extra.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
        	SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			String value = null;

			// The default for a missing key depends on the API level. On Android M (API 23) and
			// later it is disable, so the lock does not resume until the key is saved as enable.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
			value = prefs.getString("enable", "disable");
			else
			value = prefs.getString("enable", "enable");

			// The comparison ignores case, so a stored ENABLE also resumes the lock.
			if (value.equalsIgnoreCase("enable")) {
			service.resumeLock();
		    }          	
        }
    }
}
