/*
 * Click handler that dismisses the given dialog; the WallpaperActivity reference is kept but not
 * used by the click.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
final WallpaperActivity wallpaperActivity;
private final Dialog dialog;

DismissDialogListener2(WallpaperActivity wallpaperactivity, Dialog dialog) {
 wallpaperActivity = wallpaperactivity;
  this.dialog = dialog;
 }

public void onClick(View view) 
{
	   dialog.dismiss();
}

}
