/*
 * Ad listener that hands control back to the owning activity's closeAd method when the ad is
 * closed.
 */
package evlenor.photo.fireflies.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final AdActivity activity;

    AdClosedListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.closeAd();
    }
}
