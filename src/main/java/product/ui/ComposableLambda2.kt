/*
 * Packs a captured argument and a kind code into a four-argument function that takes a Composer,
 * so one class can stand for several pieces of composable content.
 */
package product.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import app.ui.compose3.ActionContainer
import app.list.RecentProduct
import app.community6.SearchResultItem

class ComposableLambda2(
    private val arg: Any,
    private val kind: Int
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) {
        // Kinds 0 and 1 cast arg to a Shape and differ only in the placeholder number. Any other
        // kind reads p2 as a RecentProduct and casts arg to the click callback. A mismatched type
        // throws ClassCastException.
        when (kind) {
            0 -> ActionContainer(arg as Shape, PlaceholderContent(3))
            1 -> ActionContainer(arg as Shape, PlaceholderContent(4))
            else -> {
                val recent = p2 as RecentProduct
                SearchResultItem(
                    productItemUi = recent.product,
                    category = recent.category,
                    onClick = arg as (ProductItemUi) -> Unit
                )
            }
        }
    }
}
