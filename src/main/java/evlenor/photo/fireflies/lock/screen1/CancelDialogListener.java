/*
 * Negative-button handler for the rate-app confirmation dialog: it only cancels the clicked
 * dialog, so no Play Store intent is sent.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RateAppClickListener owner;

    CancelDialogListener(RateAppClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
