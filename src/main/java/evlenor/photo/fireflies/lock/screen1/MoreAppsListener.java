package evlenor.photo.fireflies.lock.screen1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MoreAppsListener(MainActivity mainActivity)
    {
    	this.mainActivity = mainActivity;
    }


    @Override
    public void onClick(View v) 
    {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigApplication.marketSearchUrl));
		try {
			mainActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mainActivity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
		}
		// The transition is applied even when the launch failed.
		mainActivity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
    	
    }

}
