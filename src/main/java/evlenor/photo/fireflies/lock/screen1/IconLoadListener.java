/*
 * Keeps a row's ProgressBar in step with an icon load. The bar is reset to 0 and shown when
 * loading starts, and hidden when the load completes or fails. Only those three callbacks are
 * overridden, so a cancelled load leaves the bar as it was.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class IconLoadListener extends SimpleImageLoadingListener
{
 final AppIconAdapter adapter;
private final ProgressBar pb;

   IconLoadListener(AppIconAdapter appiconadapter, ProgressBar progressbar)
{
    adapter = appiconadapter;
    pb = progressbar;
}

public void onLoadingStarted(String imageUri, View view)
{
    // The reset happens first so a recycled bar does not briefly show the previous icon's
    // progress.
    pb.setProgress(0);
    pb.setVisibility(View.VISIBLE);
}

public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
{
    pb.setVisibility(View.GONE);
}

public void onLoadingFailed(String imageUri, View view, FailReason reason)
{
    pb.setVisibility(View.GONE);
}
}
