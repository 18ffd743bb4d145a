/*
 * Saves the colour currently chosen in ColorActivity's picker as the lock-screen colour and
 * confirms the change with a toast.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorPickListener implements View.OnClickListener {

    final ColorActivity colorActivity;

   ColorPickListener(ColorActivity colorActivity)
    {
       this.colorActivity = colorActivity;
    }

	@Override
	public void onClick(View v) 
	{
		// The flag is set before saving, so ColorActivity records the pick even if a later step
		// throws.
		colorActivity.colorPicked = true;
		
    	int color = colorActivity.colorPicker.getColor();
    	// Alpha is dropped because Color.rgb always uses 255, so 0x80FF0000 is saved as
    	// 0xFFFF0000.
    	int opaqueColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
		LockPreferences.saveColor(colorActivity.getApplicationContext(), opaqueColor);
		Toast.makeText(colorActivity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
	}

}
