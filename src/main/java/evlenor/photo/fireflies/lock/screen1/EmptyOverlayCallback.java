/*
 * DismissCallback whose onDismiss is empty, for callers that need a callback but no reaction to a
 * dismiss.
 */
package evlenor.photo.fireflies.lock.screen1;

import mom.dad.lock.screen.view.DismissCallback;

class EmptyOverlayCallback implements DismissCallback {
final WallpaperActivity wallpaperActivity;

EmptyOverlayCallback(WallpaperActivity wallpaperactivity) {
  wallpaperActivity = wallpaperactivity;
 }
@Override
public void onDismiss() {
	
}

}
