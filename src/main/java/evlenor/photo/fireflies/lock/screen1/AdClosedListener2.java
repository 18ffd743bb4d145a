package evlenor.photo.fireflies.lock.screen1;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
 final MainActivity mainActivity;

 AdClosedListener2(MainActivity a1)
 {
     mainActivity = a1;
 }

@Override
public void onAdClosed() 
{
    mainActivity.onAdFinished();
   
}

}
