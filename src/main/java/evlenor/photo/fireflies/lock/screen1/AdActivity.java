/*
 * Shows an interstitial ad as soon as the activity is created. AdClosedListener receives this
 * activity, and closeAd finishes it so the screen goes away together with the ad.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial and closes when it is closed.
 */
public class AdActivity extends Activity {

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new AdClosedListener(this));
        interstitial.loadAd();
        interstitial.show();
    }

    void closeAd() {
        finish();
    }
}
