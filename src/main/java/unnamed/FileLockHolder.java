/*
 * Opens a file under the app's files directory and takes an exclusive lock on the whole file,
 * returning the channel and lock together so release can undo both. acquire returns null instead
 * of throwing when opening or locking fails, after releasing or closing whatever it had obtained.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class FileLockHolder {
    public static FileLockHolder acquire(Context context, String pathname) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), pathname);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            // Blocks until the lock is granted; a lock already held on this file by the same JVM
            // raises OverlappingFileLockException instead.
            lock = channel.lock();
            return new FileLockHolder(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // NOP
        }
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                // NOP
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                // NOP
            }
        }
        return null;
    }


    public final FileChannel channel;
    public final FileLock lock;

    public FileLockHolder(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Releases the lock and then closes its channel, ignoring I/O errors.
     */
    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
        }

    }
}
