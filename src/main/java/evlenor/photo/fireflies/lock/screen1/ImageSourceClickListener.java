/*
 * Photo-slot click handler: it marks slot 1 as the target, then offers Camera, Gallary or Cancel
 * in a list dialog whose choice ImageSourceDialogListener handles.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.AlertDialog;
import android.view.View;

class ImageSourceClickListener implements View.OnClickListener {
    final LockScreenActivity activity;

    ImageSourceClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view id and index tell later result handling which photo view and preference key
        // receive the picked image.
        activity.selectedViewId = R.id.imgPhoto1;
        activity.selectedIndex = 1;
        // The slot index is committed before the dialog opens, so it is already stored even if the
        // user cancels.
        activity.editor.putInt("savelovephoto", activity.selectedIndex);
        activity.editor.commit();
        // Item positions 0, 1 and 2 are the `which` values the dialog listener switches on.
        CharSequence[] items = new CharSequence[]{"Camera", "Gallary", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Make your selection");
        builder.setItems(items, new ImageSourceDialogListener(this));
        builder.create().show();
    }
}
