package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Adds compiled-form item content (a composable lambda taking the item scope, composer and changed flags)
 * to a lazy list, as LazyListScope.item does with the key and content type left out.
 */
object LazyScope {
    /** One item; flags is the defaults mask of key and content type (3: both left out, the only form callers use). */
    @JvmStatic
    fun addItem(scope: LazyListScope, content: Any, flags: Int) {
        scope.item(content = x1.cast<@Composable LazyItemScope.() -> Unit>(x1.ComposerAdapter.adapt(content)))
    }

    /** The list's header: the first item, added before the others. */
    @JvmStatic
    fun addHeader(scope: LazyListScope, content: Any) {
        scope.item(content = x1.cast<@Composable LazyItemScope.() -> Unit>(x1.ComposerAdapter.adapt(content)))
    }
}
