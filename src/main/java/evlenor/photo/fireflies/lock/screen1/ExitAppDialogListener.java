/*
 * Dialog button handler that finishes MainActivity; any exception from finish is swallowed so the
 * click cannot crash the app.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {

    final MainActivity mainActivity;


    ExitAppDialogListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

@SuppressLint("InlinedApi") public void onClick(DialogInterface dialog, int which)
{

	try {
		mainActivity.finish();
	}catch(Exception e) {}
	
	
 }


 
}
