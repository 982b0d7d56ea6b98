/*
 * A key that writes no bytes into a disk cache digest, so hashing it leaves the digest as it was;
 * one shared INSTANCE serves all uses.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
