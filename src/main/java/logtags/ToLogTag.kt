package logtags

import timber.log.Timber

/** A tree that logs under [tag], under the name the skin helper's view model uses. */
fun Timber.Tree.toLogTag(tag: String): Timber.Tree = Timber.tag(tag)
