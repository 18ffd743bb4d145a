/*
 * Shows a hue strip and a save button whose ColorChangeClickListener receives this activity. The
 * colorChanged field decides whether Back leaves at once or first shows a yes or no dialog.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import mom.dad.lock.screen.view.HueStripView;

/**
 * Picks the lock screen's text colour.
 */
public class ColorPickerActivity extends Activity {

    HueStripView colorPicker;
    boolean colorChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        colorPicker = findViewById(R.id.colorPicker);
        findViewById(R.id.btnSaveColor).setOnClickListener(new ColorChangeClickListener(this));
    }

    // Before the colour is saved, Back asks first.
    @Override
    public void onBackPressed() {
        // colorChanged starts as false, so until something sets it, Back always shows the
        // question.
        if (colorChanged) {
            super.onBackPressed();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Leave without saving the colour?").create();
        // Both listeners receive the dialog so they can dismiss it themselves.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new ExitConfirmListener(this, dialog));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
