/*
 * Publishes itself as LockScreenController's context when created and clears it when destroyed, so
 * the controller can start a lock screen only while this service runs. Two receivers, each given
 * this service, carry screen-off and phone state broadcasts back into it, while pauseLock and
 * resumeLock forward to the controller. onBind hands out a LocalBinder that wraps this service.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

/**
 * Runs while the lock is on: shows the lock screen when the screen goes off, and hides it during a call.
 */
public class LockService extends Service {

    ScreenOffReceiver screenOffReceiver;
    PhoneStateReceiver phoneStateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        LockScreenController.context = this;
        screenOffReceiver = new ScreenOffReceiver(this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        phoneStateReceiver = new PhoneStateReceiver(this);
        registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        // The receivers are unregistered before the context is cleared, so no broadcast arrives
        // after the controller has lost its context.
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(phoneStateReceiver);
        LockScreenController.context = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    // A call rings: the lock screen makes way for it.
    void pauseLock() {
        LockScreenController.closeLockScreen();
    }

    // The call is over: the lock screen comes back.
    void resumeLock() {
        LockScreenController.lockScreen();
    }
}
