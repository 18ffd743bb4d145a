/*
 * Sets up the app's first screen. It records the screen size in ConfigApplication, initialises the
 * shared image loader, preloads an interstitial and wires Start, More apps and Rate to listener
 * classes that receive this activity. When a network is available it runs ParseAppsTask, and
 * showAppList shows AdList.icons in a grid dialog. canOpenNext gates the next step on the phone
 * state permission, showInterstitial shows only an ad that has finished loading, and onAdFinished
 * loads the next one.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.GridView;

import com.ads.made.AdList;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The home screen: Start, More apps, Rate, and the promoted apps read from the ads server.
 */
public class MainActivity extends Activity {

    DisplayImageOptions displayOptions;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ConfigApplication.screenWidth = getResources().getDisplayMetrics().widthPixels;
        ConfigApplication.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The loader is a process-wide singleton, so recreating this activity does not initialise
        // it a second time.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();

        interstitial = new InterstitialAd(this);
        // Loading here and again in onAdFinished keeps one ad ready, so showInterstitial never has
        // to wait for one.
        interstitial.setAdListener(new AdClosedListener2(this));
        interstitial.loadAd();

        findViewById(R.id.btnStart).setOnClickListener(new OpenNextActivityListener(this));
        findViewById(R.id.btnMoreApps).setOnClickListener(new MoreAppsListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppListener(this));

        // Without a network the task never runs, and showAppList returns at once while
        // AdList.icons is empty.
        if (ConfigApplication.isNetworkAvailable(this)) {
            new ParseAppsTask(this).execute();
        }
    }

    // From API 23 the lock needs READ_PHONE_STATE to hear calls: asks for it until it is granted.
    boolean canOpenNext() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Returns false right after asking, so the caller stays put until a later call finds
            // the permission granted; below API 23 the check is skipped and the answer is true at
            // once.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            return false;
        }
        return true;
    }

    void showInterstitial() {
        // Does nothing while the ad is still loading or has failed to load.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    void onAdFinished() {
        interstitial.loadAd();
    }

    void showAppList() {
        // An empty icon list opens no dialog at all.
        if (AdList.icons.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_apps);
        ((GridView) dialog.findViewById(R.id.appGrid)).setAdapter(new AppIconAdapter(this, AdList.icons));
        dialog.findViewById(R.id.btnClose).setOnClickListener(new DismissMainDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitAppDialogListener(this))
                .setNegativeButton("No", new CancelDialogListener2(this))
                .show();
    }
}
