/*
 * Toggles the ringtone preference through LockPreferences, mirrors the value into
 * MainApplication.ringtoneEnabled and swaps the settings sound button image.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.view.View;

class SoundToggleClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SoundToggleClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainApplication.ringtoneEnabled = LockPreferences.isRingtoneEnabled(this.activity);
        // The value is a Boolean object, so a null result leaves both the preference and the
        // button unchanged.
        if (MainApplication.ringtoneEnabled != null) {
            if (MainApplication.ringtoneEnabled) {
                LockPreferences.setRingtoneEnabled(this.activity, false);
                this.activity.soundToggle.setBackgroundResource(R.drawable.soundoff);
                // Returning here keeps the disable branch from falling through into the enable
                // code below.
                return;
            }
            LockPreferences.setRingtoneEnabled(this.activity, true);
            this.activity.soundToggle.setBackgroundResource(R.drawable.soundon);
        }
    }
}
