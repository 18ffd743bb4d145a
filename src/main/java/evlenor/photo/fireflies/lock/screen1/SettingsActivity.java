/*
 * Shows and changes whether the lock runs. The lock state is a string in MyPref, while the running
 * LockService is what actually locks, so enableLock and disableLock start and stop the service.
 * From API 23, turning the lock on goes through requestPermission, which enables it at once when
 * drawing over other apps is allowed and otherwise opens the system overlay setting.
 * onActivityResult calls requestPermission again once the permission is there. Three more buttons
 * open the photo, wallpaper and colour screens.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

/**
 * Turns the lock and its unlock sound on and off, and opens the other settings screens.
 */
public class SettingsActivity extends Activity {

    /**
     * Request code for the overlay setting screen, matched in onActivityResult.
     */
    static final int OVERLAY_REQUEST = 5;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String lockState;
    View lockToggle;
    View soundToggle;
    boolean pendingEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();
        lockToggle = findViewById(R.id.lockToggle);
        soundToggle = findViewById(R.id.soundToggle);

        // The same defaults as LockToggleClickListener.
        lockState = prefs.getString("enable", Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "disable" : "enable");
        // Any value other than enable, compared ignoring case, shows the lock as off.
        lockToggle.setBackgroundResource(lockState.equalsIgnoreCase("enable") ? R.drawable.lockon : R.drawable.lockoff);
        soundToggle.setBackgroundResource(LockPreferences.isRingtoneEnabled(this) ? R.drawable.soundon : R.drawable.soundoff);

        lockToggle.setOnClickListener(new LockToggleClickListener(this));
        soundToggle.setOnClickListener(new SoundToggleClickListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.btnAd).setOnClickListener(new OpenAdActivityListener(this));
        findViewById(R.id.btnPhoto).setOnClickListener(v -> startActivity(new Intent(this, LockScreenActivity.class)));
        findViewById(R.id.btnWallpaper).setOnClickListener(v -> startActivity(new Intent(this, WallpaperActivity.class)));
        findViewById(R.id.btnColor).setOnClickListener(v -> startActivity(new Intent(this, ColorPickerActivity.class)));
    }

    void enableLock() {
        startService(new Intent(this, LockService.class));
    }

    void disableLock() {
        stopService(new Intent(this, LockService.class));
    }

    // API 23 and up: the lock screen draws over other apps, so that permission comes first.
    void requestPermission() {
        if (Settings.canDrawOverlays(this)) {
            pendingEnable = true;
            // Commits before starting the service, so anything that reads MyPref afterwards
            // already sees enable.
            editor.putString("enable", "enable");
            editor.commit();
            lockToggle.setBackgroundResource(R.drawable.lockon);
            enableLock();
        } else {
            // The package: Uri opens the setting for this app directly, and the result comes back
            // with OVERLAY_REQUEST.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), OVERLAY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without the permission, or from any other request, changes nothing.
        if (requestCode == OVERLAY_REQUEST && Settings.canDrawOverlays(this)) {
            requestPermission();
        }
    }
}
