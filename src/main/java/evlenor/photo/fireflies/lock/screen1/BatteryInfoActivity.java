/*
 * Builds the lock screen and shows it over the keyguard. It registers itself as
 * LockScreenController.lockActivity so the controller can close it, applies the stored wallpaper
 * and text colour, and hands battery broadcasts to BatteryReceiver. The pager has two pages, the
 * hint and a blank one, and page changes go to RingtonePageListener. onDestroy undoes the receiver
 * and the controller reference, so both last exactly as long as this activity.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lock screen: battery state, the wallpaper and text colour from the settings,
 * and a two-page pager whose page change unlocks.
 */
public class BatteryInfoActivity extends Activity {

    Context context;
    ImageView batteryIcon;
    TextView batteryText;
    int ringtoneIndex;
    MediaPlayer mediaPlayer;
    BatteryReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SHOW_WHEN_LOCKED lets this window appear above the system keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_battery);
        context = this;
        // Set early so LockScreenController.lockScreen sees that a lock screen is up and does not
        // start a second one.
        LockScreenController.lockActivity = this;
        batteryIcon = findViewById(R.id.batteryIcon);
        batteryText = findViewById(R.id.batteryText);

        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The wallpaper is stored as a Base64 string under gallarypic and is applied only when the
        // key exists; otherwise the layout's own background stays.
        if (prefs.contains("gallarypic")) {
            findViewById(R.id.lockRoot).setBackgroundDrawable(new BitmapDrawable(getResources(),
                    MainApplication.decodeBase64ToBitmap(prefs.getString("gallarypic", ""))));
        }
        if (prefs.contains("color")) {
            // The 0 default is never used, since the key was just found to be present.
            batteryText.setTextColor(prefs.getInt("color", 0));
        }
        // Copies the stored unlock sound flag into a static field; because this runs on every
        // creation, a settings change takes effect the next time the lock shows.
        MainApplication.ringtoneEnabled = LockPreferences.isRingtoneEnabled(this);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Page 0 carries the swipe hint and page 1 is blank, so any swipe away from the
                // hint reaches RingtonePageListener as a page change.
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(context);
                page.setText(position == 0 ? "Swipe to unlock  >>" : "");
                // Pages take the colour batteryText already has, so they follow the stored colour
                // applied above.
                page.setTextColor(batteryText.getCurrentTextColor());
                page.setGravity(Gravity.CENTER);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.setOnPageChangeListener(new RingtonePageListener(this));

        batteryReceiver = new BatteryReceiver(this);
        // The battery broadcast is sticky, so registering also delivers the latest state at once,
        // and the receiver can fill the views without waiting for a change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        // Clears the reference only if it still points here, because a newer lock screen may
        // already have replaced it.
        if (LockScreenController.lockActivity == this) {
            LockScreenController.lockActivity = null;
        }
        super.onDestroy();
    }
}
