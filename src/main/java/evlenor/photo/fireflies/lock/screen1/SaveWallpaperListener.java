/*
 * Captures the composed wallpaper layout as a bitmap and makes it the lock-screen background. The
 * bitmap becomes MainApplication.wallpaperBitmap and is stored as Base64 PNG text under
 * gallarypic, with wallpos set to 0. Tile 1 is marked selected and the dialog is then closed.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class SaveWallpaperListener implements View.OnClickListener {
final WallpaperActivity wallpaperActivity;
private final RelativeLayout layout;
private final Dialog dialog;

SaveWallpaperListener(WallpaperActivity wallpaperactivity, RelativeLayout relativelayout, Dialog dialog) {
  wallpaperActivity = wallpaperactivity;
  layout = relativelayout;
  this.dialog = dialog;
 }

public void onClick(View view) 
{

	Bitmap bitmap = LockScreenActivity.captureView(layout);

	// This value is written and committed before the capture is checked, so it is saved even when
	// capture fails.
	wallpaperActivity.prefsEditor.putInt("mywallpaper", 83);
	wallpaperActivity.prefsEditor.commit();

	// A null capture skips saving, the tile update and the toast, and leaves the dialog open.
	if (bitmap != null) 
	{
		MainApplication.wallpaperBitmap = bitmap;

		// save to shared preference...
		String storeString = MainApplication.encodeBitmapToBase64(MainApplication.wallpaperBitmap);

		wallpaperActivity.prefsEditor.putString("gallarypic", storeString);
		wallpaperActivity.prefsEditor.putInt("wallpos", 0);
		// commit writes synchronously, so the string is on disk before the tiles change.
		wallpaperActivity.prefsEditor.commit();

		// Only tile 1 gets the tick and tiles 2 to 10 are cleared, so exactly one tile appears
		// selected.
		wallpaperActivity.wallpaperTile1.setBackgroundResource(R.drawable.tick);
		wallpaperActivity.wallpaperTile2.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile3.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile4.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile5.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile6.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile7.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile8.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile9.setBackgroundResource(R.drawable.trans);
		wallpaperActivity.wallpaperTile10.setBackgroundResource(R.drawable.trans);

		Toast.makeText(wallpaperActivity, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
		   dialog.dismiss();
	}

}

}
