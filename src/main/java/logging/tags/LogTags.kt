package logging.tags

import app.item2.Analytics
import timber.log.Timber

/** The log tagging the start's tasks do before a log line, under the name they use; hands on to app.item2.Analytics.tag. */
object LogTags {
    @JvmStatic
    fun tag(sink: Any?, tag: String): Timber.Tree = Analytics.tag(sink, tag)
}
