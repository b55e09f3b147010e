package logtags

import timber.log.Timber

/** A tree that logs under [tag]. */
fun Timber.Tree.tag(tag: String): Timber.Tree = Timber.tag(tag)
