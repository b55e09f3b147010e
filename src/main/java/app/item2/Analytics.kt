package app.item2

import timber.log.Timber

/**
 * Base of the profile records that analytics screens show (HairProfile, SkinProfile), and the
 * log tagging the call sites do before a log line: each tag call hands on to Timber.tag with the
 * given tag; the sink argument is the call site's logger and is not needed for that.
 */
abstract class Analytics {
    companion object {
        @JvmStatic
        fun tag(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun log(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun track(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun track(tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun trackClick(tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun applyTag(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun logScreen(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun logEvent(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun record(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        @JvmStatic
        fun logTab(sink: Any?, tag: String): Timber.Tree = Timber.tag(tag)

        /** A log line whose arguments the build left out; nothing to write. */
        @JvmStatic
        fun checkThread() {
        }
    }
}
