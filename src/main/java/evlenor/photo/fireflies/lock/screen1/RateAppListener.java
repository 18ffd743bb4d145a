package evlenor.photo.fireflies.lock.screen1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener {

    final MainActivity mainActivity;

    RateAppListener(MainActivity mainActivity)
    {
    	this.mainActivity = mainActivity;
    }


    @Override
    public void onClick(View v) 
    {
    	
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.getPackageName()));

		try {
			mainActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mainActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}

		// The transition is applied whether or not the store opened.
		mainActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
    }



}
