/*
 * Binder handed to local clients so that they can reach the LockService instance directly through
 * getService.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.os.Binder;

public class LocalBinder extends Binder {

    final LockService service;

    public LocalBinder(LockService lockservice) {
       service = lockservice;
    }

    public LockService getService() {
        return service;
    }

}
