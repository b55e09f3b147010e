package app.common;

import timber.log.Timber;

/**
 * Abstract and empty, so it carries no state or behavior of its own.
 */
public abstract class AppMarker {

    /**
     * Writes the scan dialog's outcome line to every planted log tree, under the tag the caller set
     * just before (AppHelpers.logWarning).
     */
    public static void dispatchAll() {
        Timber.d("scan dialog result delivered");
    }
}
