/*
 * Abstract base that maps a relative path to a File; each subclass chooses the base directory.
 */
package evlenor.photo.fireflies.lock.screen1;

import java.io.File;

abstract class StorageDirResolver {
    public abstract File resolve(String path);
}
