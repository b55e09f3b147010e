// R8 outline of Timber (short name app.item2.h0_2): N tags the next log call of the given forest
// (timber.log.Timber.Forest.tag).
package app.item2

import timber.log.Timber

object h0_2 {
    @JvmStatic
    fun N(forest: Any?, tag: String): Timber.Tree = Timber.tag(tag)
}
