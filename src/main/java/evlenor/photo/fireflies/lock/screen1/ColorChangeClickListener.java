/*
 * Applies the colour currently chosen in the activity's picker: it marks the colour as changed,
 * stores it through LockPreferences and confirms with a toast.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorChangeClickListener implements View.OnClickListener {
    final ColorPickerActivity activity;

    ColorChangeClickListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.colorChanged = true;
        int color = this.activity.colorPicker.getColor();
        // Color.rgb forces alpha to 255, so translucency is dropped. For example, 0x80FF0000 is
        // saved as 0xFFFF0000.
        int opaqueColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        LockPreferences.saveColor(this.activity.getApplicationContext(), opaqueColor);
        Toast.makeText(this.activity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
