/*
 * Snapshots the rel_keybord_bg layout through its drawing cache, stores the image as a Base64
 * string under "saveloveimage" and confirms with a toast.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class SaveLoveImageAltListener implements View.OnClickListener {
    final LockScreenActivity activity;

    SaveLoveImageAltListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout view = activity.findViewById(R.id.rel_keybord_bg);
        // The drawing cache must be on before getDrawingCache, or no bitmap is built from the
        // view.
        view.setDrawingCacheEnabled(true);
        String loveImageEncodeByte = MainApplication.encodeBitmapToBase64(view.getDrawingCache());
        activity.prefs = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        activity.editor = activity.prefs.edit();
        // Each save overwrites the previous image under the same key.
        activity.editor.putString("saveloveimage", loveImageEncodeByte);
        activity.editor.commit();
        Toast.makeText(activity, "Change Successfully", Toast.LENGTH_LONG).show();
        // Turning the cache off after encoding releases the cached bitmap so later snapshots are
        // rebuilt from the current view.
        view.setDrawingCacheEnabled(false);
    }
}
