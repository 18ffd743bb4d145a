/*
 * Confirmation button handler that closes its stored dialog and then finishes the colour picker
 * activity.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ColorPickerActivity activity;
    private final AlertDialog dialog;

    ExitConfirmListener(ColorPickerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed before finish() so it does not outlive the window of the
        // finishing activity.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
