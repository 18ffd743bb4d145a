/*
 * Settings click handler that starts AdActivity with an explicit intent, attaches no extras and
 * does not wait for a result.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Intent;
import android.view.View;

class OpenAdActivityListener implements View.OnClickListener {
    final SettingsActivity activity;

    OpenAdActivityListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent adIntent = new Intent(this.activity, AdActivity.class);
        this.activity.startActivity(adIntent);
    }
}
