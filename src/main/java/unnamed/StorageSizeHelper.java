/*
 * Holds a Context and sums the byte lengths of a file or of every file beneath a directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageSizeHelper {
    public final Context context;

    public StorageSizeHelper(Context context) {
        this.context = context;
    }

    public static long getDirectorySize(File dirFile) {
        if (!dirFile.isDirectory()) {
            return dirFile.length();
        }
        long dirSize = 0;
        File[] files = dirFile.listFiles();
        // listFiles returns null on an I/O error, so such a directory counts as 0 bytes.
        if (files != null) {
            for (File file : files) {
                dirSize += getDirectorySize(file);
            }
        }
        return dirSize;
    }
}
