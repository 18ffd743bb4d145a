/*
 * Click handler that closes the dialog passed in at construction; it keeps MainActivity but does
 * not use it.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Dialog;
import android.view.View;

class DismissMainDialogListener implements View.OnClickListener {

     private final Dialog dialog;
    
    
     
    final MainActivity mainActivity;


    DismissMainDialogListener(MainActivity mainActivity, Dialog dialog)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }



public void onClick(View v) 
{
	dialog.dismiss();
}    
    

}
