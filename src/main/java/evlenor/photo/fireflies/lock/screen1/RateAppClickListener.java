/*
 * Rate-app button handler: when a network is available, it asks for confirmation with Yes/No
 * buttons wired to OpenPlayStoreListener and CancelDialogListener. Otherwise it shows a connection
 * toast.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final SettingsActivity owner;

    RateAppClickListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Checks connectivity through the application context before building any dialog.
            if (ConfigApplication.isNetworkAvailable(this.owner.getApplicationContext())) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.owner);
                alertDialogBuilder.setMessage("Are you sure want to go play store ?");
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton("Yes", new OpenPlayStoreListener(this));
                alertDialogBuilder.setNegativeButton("No", new CancelDialogListener(this));
                alertDialogBuilder.create().show();
                // Returning here keeps the offline toast from showing after the dialog.
                return;
            }
            // Reached only when no network is available. Any exception in the method is caught and
            // ignored.
            Toast.makeText(this.owner, "Please cheack your internet connection ! ! !", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }
}
