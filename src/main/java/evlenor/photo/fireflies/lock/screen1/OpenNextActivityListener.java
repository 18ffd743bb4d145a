/*
 * Opens SettingsActivity only when MainActivity.canOpenNext allows it. It then asks MainActivity
 * to show an interstitial and applies the fade-in transition.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Intent;
import android.view.View;

class OpenNextActivityListener implements View.OnClickListener {

    final MainActivity mainActivity;

    OpenNextActivityListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }


public void onClick(View view) 
{
	
	// When canOpenNext returns false the click does nothing at all.
	if ( mainActivity.canOpenNext()) {
	
	 mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
	 
	 mainActivity.showInterstitial();
	
	 mainActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
	 
	}
}


}
