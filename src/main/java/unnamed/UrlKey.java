/*
 * Identifies a URL, given either as a string or as a URL object, for cache lookups and hashing.
 * getUrlString supplies the text that equals, hashCode, toString and the disk cache digest all
 * use. A key built from a string and one built from a URL with the same text therefore compare
 * equal. toUrl percent-encodes that text and parses it on first use, then reuses both results.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class UrlKey implements Key {
    public final URL url;
    public URL parsedUrl;
    public final String urlString;
    public final Config options;
    public String encodedUrl;
    public int cachedHash;
    /**
     * Volatile so a byte array cached by one thread is seen by others; a race only computes the
     * same bytes twice.
     */
    public volatile byte[] cacheKeyBytes;

    public UrlKey(String url) {
        Config options = Config.DEFAULT;
        this.url = null;
        // Null and empty strings are both rejected.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.urlString = url;
        Preconditions.checkNotNull(options, "Argument must not be null");
        this.options = options;
    }

    public UrlKey(URL url) {
        Config options = Config.DEFAULT;
        Preconditions.checkNotNull(url, "Argument must not be null");
        this.url = url;
        this.urlString = null;
        Preconditions.checkNotNull(options, "Argument must not be null");
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            // The bytes are computed once with the CHARSET constant and reused on every later
            // digest update.
            this.cacheKeyBytes = this.getUrlString().getBytes(CHARSET);
        }

        messageDigest.update(this.cacheKeyBytes);
    }

    public String getUrlString() {
        if (this.urlString != null) {
            return this.urlString;
        }
        Preconditions.checkNotNull(this.url, "Argument must not be null");
        return this.url.toString();
    }

    public URL toUrl() throws MalformedURLException {
        if (this.parsedUrl == null) {
            // Encoding runs only on the first call; after that the encoded string and the parsed
            // URL are both reused.
            if (TextUtils.isEmpty(this.encodedUrl)) {
                String unencodedUrl = this.urlString;
                // An empty urlString means the key came from the URL constructor, so the URL
                // object supplies the text.
                if (TextUtils.isEmpty(this.urlString)) {
                    Preconditions.checkNotNull(this.url, "Argument must not be null");
                    unencodedUrl = this.url.toString();
                }

                this.encodedUrl = Uri.encode(unencodedUrl, "@#&=*+-_.,:!?()/~'%;$");
            }

            this.parsedUrl = new URL(this.encodedUrl);
        }

        return this.parsedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UrlKey)) {
            return false;
        } else {
            UrlKey other = (UrlKey) o;
            return this.getUrlString().equals(other.getUrlString()) && this.options.equals(other.options);
        }
    }

    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed, so a hash that really is zero is recomputed on each
        // call. The value is 31 times the string's hash plus the options hash.
        if (this.cachedHash == 0) {
            this.cachedHash = this.getUrlString().hashCode();
            this.cachedHash = 31 * this.cachedHash + this.options.hashCode();
        }

        return this.cachedHash;
    }

    @Override
    public String toString() {
        return this.getUrlString();
    }
}
