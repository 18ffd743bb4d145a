package evlenor.photo.fireflies.lock.screen1;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Turns byte progress from the image loader into a 0–100 value on the row's ProgressBar.
 */
class IconProgressListener implements ImageLoadingProgressListener
{

	final AppIconAdapter adapter;
	private final ProgressBar pb;

	IconProgressListener(AppIconAdapter appiconadapter, ProgressBar progressbar)
	{
		adapter = appiconadapter;
		pb = progressbar;

	}

	public void onProgressUpdate(String imageUri, View view, int current, int total)
	{
		// Float math avoids integer truncation, so 512 of 2048 bytes gives 25.
		pb.setProgress(Math.round(100F * current / total));
	}
}
