package g1

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable

/**
 * Stands for androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider under its R8 member names: a(key) =
 * getIndex, b() = itemCount, c(index) = getKey, d(index) = getContentType, e(index, key) = Item. A real
 * LazyLayoutItemProvider: the real members hand on to the short ones.
 */
@OptIn(ExperimentalFoundationApi::class)
interface h0_2 : LazyLayoutItemProvider {
    fun a(item: Any?): Int

    fun b(): Int

    fun c(index: Int): Any

    fun d(index: Int): Any?

    @Composable
    fun e(index: Int, item: Any?)

    override val itemCount: Int get() = b()

    override fun getKey(index: Int): Any = c(index)

    override fun getContentType(index: Int): Any? = d(index)

    override fun getIndex(key: Any): Int = a(key)

    @Composable
    override fun Item(index: Int, key: Any) = e(index, key)
}
