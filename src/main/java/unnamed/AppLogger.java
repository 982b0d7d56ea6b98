/*
 * Wraps Timber so a caller picks a tag once. tag() makes a logger holding that tag, fallback holds
 * none, and each log call fetches the tree anew.
 */
package unnamed;

import timber.log.Timber;

/**
 * Logging through Timber, under a tag or the default one.
 */
public final class AppLogger {

    /** Logs through Timber's default tag. */
    public static final AppLogger fallback = new AppLogger(null);

    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    /** A logger whose next messages carry tag. */
    public static AppLogger tag(String tag) {
        return new AppLogger(tag);
    }

    public void debug(String message, Object... args) {
        tree().d(message, args);
    }

    public void error(Throwable error, String message, Object... args) {
        tree().e(error, message, args);
    }

    /** Logs error as an error, with its stack trace. */
    public void report(Throwable error) {
        tree().e(error);
    }

    private Timber.Tree tree() {
        // Timber.tag applies only to the next log call, so the tree is fetched right before each
        // message. With no tag, the forest logs with Timber's own default tag.
        return tag == null ? Timber.asTree() : Timber.tag(tag);
    }
}
