/*
 * Dialog button handler that only cancels the dialog it belongs to; the stored MainActivity is not
 * used.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final MainActivity mainActivity;


    CancelDialogListener2(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }


public void onClick(DialogInterface dialog, int which)
{
	 dialog.cancel();
}

}
