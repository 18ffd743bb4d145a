/*
 * Rotates the shared wallpaper bitmap by 90 degrees on each click and shows the result. The
 * rotated copy replaces MainApplication.wallpaperBitmap, so later saves use the rotated image.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.RotatableImageView;

class RotateImageListener implements View.OnClickListener {
final WallpaperActivity wallpaperActivity;
private final RotatableImageView imageView;

RotateImageListener(WallpaperActivity wallpaperactivity, RotatableImageView rotatableimageview) {
  wallpaperActivity = wallpaperactivity;
  imageView = rotatableimageview;
 }

public void onClick(View view) 
{
	 try {
		 
	  Matrix matrix = new Matrix();
	  // A positive angle turns clockwise on screen, and four clicks return to the start.
	  matrix.postRotate(90);

	  // The copy swaps width and height, so 1080x1920 becomes 1920x1080. Filtering smooths the
	  // resampled pixels.
	  MainApplication.wallpaperBitmap = Bitmap.createBitmap(
			  MainApplication.wallpaperBitmap, 0, 0, MainApplication.wallpaperBitmap.getWidth(),
			  MainApplication.wallpaperBitmap.getHeight(), matrix, true);
	  
	  // Any exception, for example when no wallpaper bitmap is set yet, is swallowed and the click
	  // has no effect.
	  imageView.setImageBitmap(MainApplication.wallpaperBitmap);
		
	 }catch(Exception e) {
	}

}
}
