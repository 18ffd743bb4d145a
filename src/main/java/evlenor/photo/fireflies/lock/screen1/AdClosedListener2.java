/*
 * Forwards the interstitial ad's close event to MainActivity.onAdFinished so the activity can
 * continue once the ad is gone.
 */
package evlenor.photo.fireflies.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
 final MainActivity mainActivity;

 AdClosedListener2(MainActivity mainActivity)
 {
     this.mainActivity = mainActivity;
 }

@Override
public void onAdClosed() 
{
    mainActivity.onAdFinished();
   
}

}
