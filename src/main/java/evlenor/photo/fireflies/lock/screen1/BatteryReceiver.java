/*
 * Battery broadcast receiver that turns the intent's level and plugged extras into an icon and a
 * percentage label on the owning activity. The charging state is checked first and wins over any
 * level. Unplugged levels pick one of several bitmaps through an ordered chain of ranges. Every
 * branch sets the label text the same way, so only the icon changes between branches.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BatteryReceiver extends BroadcastReceiver {
    /**
     * Activity whose context, batteryIcon and batteryText are read and updated on every broadcast.
     */
    final BatteryInfoActivity activity;

    BatteryReceiver(BatteryInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bitmap bitmapOrg;
        // A missing extra reads as 0, so an intent without a level shows the lowest-band icon and
        // "0%".
        int batteryLevel = intent.getIntExtra("level", 0);
        // Any nonzero plugged value shows the charging icon, whatever the level. For example, 5%
        // while plugged shows battery_charg rather than battery1.
        if (intent.getIntExtra("plugged", 0) != 0) {
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery_charg)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel < 10) {
            // Negative levels also land here, because only the upper bound is tested.
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery1)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel >= 10 && batteryLevel < 20) {
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery2)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel >= 20 && batteryLevel < 35) {
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery3)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel >= 35 && batteryLevel < 50) {
            // Example: an unplugged level of 42 fails the <10, <20 and <35 tests and stops here,
            // showing battery4 with "42%".
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel >= 50 && batteryLevel < 70) {
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery5)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel >= 70 && batteryLevel < 90) {
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery6)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else if (batteryLevel < 90 || batteryLevel > 100) {
            // Every level below 90 has already been handled by this point, so this branch runs
            // only for levels above 100, which reuse the battery4 image. Levels 90 through 100
            // fall through to the full icon.
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        } else {
            bitmapOrg = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery_full)).getBitmap();
            this.activity.batteryIcon.setImageBitmap(bitmapOrg);
            this.activity.batteryText.setText(batteryLevel + "%");
        }
    }
}
