package evlenor.photo.fireflies.lock.screen1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MoreAppsListener(MainActivity a1)
    {
    	mainActivity = a1;
    }


    @Override
    public void onClick(View arg0) 
    {
		Intent intent7 = new Intent("android.intent.action.VIEW", Uri.parse(ConfigApplication.marketSearchUrl));
		try {
			mainActivity.startActivity(intent7);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mainActivity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
		}
		mainActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
    	
    }

}
