/*
 * Resolves a relative path inside the shared public Pictures directory; for example, "a.jpg"
 * becomes <Pictures>/a.jpg.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.os.Environment;

import java.io.File;

public final class PicturesFileResolver extends StorageDirResolver {
    @Override
    public File resolve(String path) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
    }
}
