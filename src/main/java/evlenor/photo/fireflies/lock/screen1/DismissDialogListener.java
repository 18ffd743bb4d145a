/*
 * Dialog button handler that closes the AlertDialog captured at construction and leaves the colour
 * picker activity open.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ColorPickerActivity activity;
    private final AlertDialog dialog;

    DismissDialogListener(ColorPickerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The stored dialog is dismissed, not the interface passed to onClick, so the handler
        // always closes its own dialog.
        this.dialog.dismiss();
    }
}
