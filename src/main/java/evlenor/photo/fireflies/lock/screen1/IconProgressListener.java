package evlenor.photo.fireflies.lock.screen1;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class IconProgressListener implements ImageLoadingProgressListener
{

	final AppIconAdapter adapter;
	private final ProgressBar pb;

	IconProgressListener(AppIconAdapter appiconadapter, ProgressBar progressbar1)
	{
		adapter = appiconadapter;
		pb = progressbar1;

	}

	public void onProgressUpdate(String s, View view, int i, int j)
	{
		int k = Math.round((100F * (float)i) / (float)j);
		pb.setProgress(k);
	}
}
