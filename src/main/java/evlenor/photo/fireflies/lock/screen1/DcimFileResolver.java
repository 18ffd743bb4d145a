/*
 * Resolves a relative path under a lowercase dcim folder at the external storage root; for
 * example, "a.jpg" becomes <root>/dcim/a.jpg.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.os.Environment;

import java.io.File;

public final class DcimFileResolver extends StorageDirResolver {
    @Override
    public File resolve(String path) {
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + path);
    }
}
