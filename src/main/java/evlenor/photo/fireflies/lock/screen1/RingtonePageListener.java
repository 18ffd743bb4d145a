/*
 * When the pager lands on a page, closes the lock screen unless a passcode is set. Before closing
 * it plays the chosen ringtone if ringtones are enabled. The MediaPlayer lives on
 * BatteryInfoActivity; this listener releases the previous player before creating the next, so
 * only one is held at a time.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

class RingtonePageListener implements ViewPager.OnPageChangeListener {
    final BatteryInfoActivity owner;

    RingtonePageListener(BatteryInfoActivity batteryinfoactivity) {
       owner = batteryinfoactivity;
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    	// The flag is re-read from preferences on every page change, so a passcode turned on since
    	// the last swipe takes effect at once. It also overwrites the static value.
    	MainApplication.passcodeEnabled = owner.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("setPasscode_Enable", false);
    	
    	// With a passcode enabled this method does nothing, and the lock screen stays open.
    	if(!MainApplication.passcodeEnabled) {
    		//play ringtone...
    		if(MainApplication.ringtoneEnabled) {
    			// The index is read fresh each time, so a ringtone change applies on the next
    			// swipe.
    			owner.ringtoneIndex = LockPreferences.getRingtoneIndex(owner.context);
    			// Release frees the old player's native resources before the field is replaced.
    			if (owner.mediaPlayer != null)
    				owner.mediaPlayer.release();
    			
    			// Indexes 1 to 10 map to ring_01 through ring_10; for example, index 3 plays
    			// ring_03.
    			if ( owner.ringtoneIndex == 1)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_01);
    			else if ( owner.ringtoneIndex == 2)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_02);
    			else if ( owner.ringtoneIndex == 3)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_03);
    			else if ( owner.ringtoneIndex == 4)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_04);
    			else if ( owner.ringtoneIndex == 5)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_05);
    			else if ( owner.ringtoneIndex == 6)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_06);
    			else if ( owner.ringtoneIndex == 7)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_07);
    			else if ( owner.ringtoneIndex == 8)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_08);
    			else if ( owner.ringtoneIndex == 9)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_09);
    			else if ( owner.ringtoneIndex == 10)
    				owner.mediaPlayer = MediaPlayer.create(owner.context, R.raw.ring_10);
    			
    			owner.mediaPlayer.start();
    		}
    		
    		// Runs whether or not a ringtone was played.
    		LockScreenController.closeLockScreen();
    	}
    }
}
