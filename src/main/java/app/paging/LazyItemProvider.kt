/*
 * Forwards each h0_2 call to itemSource or the a0_2 lookup; rendering passes stateHolder.o and an
 * ItemContent wrapping this provider to e0_2.d.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.paging
import input.pointer.j
import input.pointer.a

import androidx.compose.runtime.Composable
import input.pointer.a0_2
import app.util3.e0_2
import g1.h0_2
import layout.ItemContent

internal class LazyItemProvider(
    private val stateHolder: ItemState,
    private val itemSource: ItemSource,
    private val itemLookup: a0_2,
) : h0_2 {
    override fun a(item: Any?): Int = itemLookup.a(item)

    override fun b(): Int = itemSource.u().b

    /**
     * The j result wins; v on itemSource is used only when j gives null.
     */
    override fun c(index: Int): Any = itemLookup.j(index) ?: itemSource.v(index)

    override fun d(index: Int): Any? = itemSource.t(index)

    @Composable
    override fun e(index: Int, item: Any?) {
        e0_2.d(item, index, stateHolder.o, ItemContent(this, index, 2))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        // Only itemSource counts, so providers that differ in stateHolder or itemLookup are equal;
        // hashCode agrees with this.
        return itemSource == other.itemSource
    }

    override fun hashCode(): Int = itemSource.hashCode()
}
