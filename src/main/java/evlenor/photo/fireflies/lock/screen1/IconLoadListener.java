package evlenor.photo.fireflies.lock.screen1;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class IconLoadListener extends com.a.a.b.f.c
{
 final AppIconAdapter adapter;
private final ProgressBar pb;

   IconLoadListener(AppIconAdapter appiconadapter, ProgressBar progressbar)
{
    adapter = appiconadapter;
    pb = progressbar;
}

public void a(String s, View view)
{
    pb.setProgress(0);
    pb.setVisibility(0);
}

public void a(String s, View view, Bitmap bitmap)
{
    pb.setVisibility(8);
}

public void a(String s, View view, com.a.a.b.a.b reason)
{
    pb.setVisibility(8);
}
}
