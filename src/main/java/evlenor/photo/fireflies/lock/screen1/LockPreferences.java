/*
 * Static helpers over the private MyPref file, which the activities also open directly by the same
 * name. Every write uses commit, so the value is on disk when the call returns.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lock screen settings kept in "MyPref": text colour, unlock sound and its ringtone.
 */
class LockPreferences {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    static void saveColor(Context context, int color) {
        prefs(context).edit().putInt("color", color).commit();
    }

    // 1 to 10, the ring_0N sound played on unlock.
    static int getRingtoneIndex(Context context) {
        // Returns 1 when nothing has been stored.
        return prefs(context).getInt("ringtone_index", 1);
    }

    static Boolean isRingtoneEnabled(Context context) {
        // Off until true has been stored.
        return prefs(context).getBoolean("ringtone", false);
    }

    static void setRingtoneEnabled(Context context, Boolean enabled) {
        prefs(context).edit().putBoolean("ringtone", enabled).commit();
    }
}
