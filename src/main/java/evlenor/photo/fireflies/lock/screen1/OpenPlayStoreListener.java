/*
 * Positive-button handler of the rate-app dialog: it opens the app's store page through a market:
 * URI built from MainApplication.packageName and plays a fade transition.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class OpenPlayStoreListener implements DialogInterface.OnClickListener {
    final RateAppClickListener owner;

    OpenPlayStoreListener(RateAppClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainApplication.packageName));
            try {
                this.owner.owner.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no installed app handles the market scheme, a toast is shown instead of
                // propagating the exception.
                Toast.makeText(this.owner.owner, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
            // The transition is applied whether or not the store opened. Any other exception is
            // caught and ignored by the outer catch.
            this.owner.owner.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        } catch (Exception e) {
        }
    }
}
