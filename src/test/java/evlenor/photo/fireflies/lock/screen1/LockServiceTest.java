/*
 * Robolectric tests for how LockService and the lock screen (BatteryInfoActivity) react to system
 * broadcasts and to swiping the pager. The service reads the "enable" string in the "MyPref"
 * SharedPreferences: a screen-off broadcast starts the lock screen only when that string is
 * "enable", and a ringing call finishes it while the idle state brings it back. Battery broadcasts
 * change the lock screen's level text and icon. A page change unlocks with a sound unless a
 * passcode is set. Every broadcast goes through broadcast(), and static LockScreenController
 * fields are cleared after each test so one test's lock screen cannot reach the next.
 */
package evlenor.photo.fireflies.lock.screen1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        // These are static fields, so they outlive the test's application; leaving them set would
        // let the next test see a lock activity or context that belongs to this one.
        LockScreenController.lockActivity = null;
        LockScreenController.context = null;
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; idling runs the receivers, so the
        // assertions that follow see their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setLock(String state) {
        // commit() writes synchronously, so the value is already stored when the next broadcast is
        // handled.
        app.getSharedPreferences("MyPref", 0).edit().putString("enable", state).commit();
    }

    /**
     * Each call takes one intent off Robolectric's queue of started activities, so a second call
     * sees only later starts; null means nothing was started.
     */
    private String nextStartedActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void screenOffShowsTheLockScreenOnlyWhenEnabled() {
        LockService service = Robolectric.setupService(LockService.class);
        // The binder returned by onBind must give back this very service instance.
        assertSame(service, ((LocalBinder) service.onBind(new Intent())).getService());
        setLock("disable");
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // With the lock disabled, screen-off must start no activity at all.
        assertNull(nextStartedActivity());

        setLock("enable");
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(BatteryInfoActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void aRingingCallClosesTheLockScreenAndIdleShowsItAgain() {
        Robolectric.setupService(LockService.class);
        setLock("enable");
        // The lock screen has to exist before the ringing broadcast, or there would be nothing for
        // the call to finish.
        BatteryInfoActivity lock = Robolectric.setupActivity(BatteryInfoActivity.class);
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(lock.isFinishing());

        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // The lock is still enabled, so the idle state starts the lock screen again.
        assertEquals(BatteryInfoActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void batteryBroadcastsShowTheBandIconAndLevel() {
        BatteryInfoActivity lock = Robolectric.setupActivity(BatteryInfoActivity.class);
        // Each row holds a level, a plugged value and the expected icon: plugged = 1 chooses the
        // charging icon even at level 40, and with plugged = 0 the levels 5, 55 and 95 each fall
        // in a different band.
        int[][] cases = {{5, 0, R.drawable.battery1}, {55, 0, R.drawable.battery5}, {95, 0, R.drawable.battery_full},
                {40, 1, R.drawable.battery_charg}};
        for (int[] c : cases) {
            broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", c[0]).putExtra("plugged", c[1]));
            assertEquals(c[0] + "%", lock.batteryText.getText().toString());
            // Bitmaps are compared instead of drawables because getDrawable builds a new Drawable
            // on every call, while the cached resource bitmap is shared.
            assertSame(((BitmapDrawable) lock.getResources().getDrawable(c[2])).getBitmap(),
                    ((BitmapDrawable) lock.batteryIcon.getDrawable()).getBitmap());
        }
    }

    @Test
    public void pageChangeUnlocksWithTheStoredSound() {
        // Without media info for its data source the shadow player rejects that source, so every
        // source is given an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The static flag is set off while the stored preference is on, so a sound can come only
        // from the stored value.
        MainApplication.ringtoneEnabled = false;
        LockPreferences.setRingtoneEnabled(app, true);
        BatteryInfoActivity lock = Robolectric.setupActivity(BatteryInfoActivity.class);
        ((ViewPager) lock.findViewById(R.id.pager)).setCurrentItem(1);

        assertTrue(lock.isFinishing());
        // Unlocking started the player as well as finishing the screen.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.mediaPlayer).getState());

        // A second page change has to release the old player (END) and start a new one, not reuse
        // the first.
        MediaPlayer first = lock.mediaPlayer;
        ((ViewPager) lock.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.mediaPlayer).getState());
    }

    @Test
    public void pageChangeKeepsTheLockScreenWithAPasscode() {
        // With a passcode stored, the same swipe must leave the lock screen open.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("setPasscode_Enable", true).commit();
        BatteryInfoActivity lock = Robolectric.setupActivity(BatteryInfoActivity.class);
        ((ViewPager) lock.findViewById(R.id.pager)).setCurrentItem(1);

        assertFalse(lock.isFinishing());
    }
}
