/*
 * Provides two composable item bodies of four arguments, chosen by constructor. The (groups,
 * showDivider, onItem, pagerState) order draws a pager page. The (product, onItem, onRemove,
 * showDivider) order draws a clickable product row. The generic items and state fields hold a
 * different type for each kind and are cast back in invoke, so a mismatched argument fails only
 * when the body runs. A page reads its group by index, turns a remembered ScrollSnapshot into a
 * float for LayerBlock, and hands OrientedNode.page a remembered select callback. A row emits a
 * column node holding the product row and an optional divider.
 */
package app.sunscreen2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch6.DispatchingCallback
import app.catalog.ProductGroup
import app.community.sync.TopicAnchorQueryFactory
import app.graphics.LayerBlock
import app.pager.ScrollSnapshot
import app.product.Product
import app.profile.ui.OrientedNode
import app.rows.ProductRowList
import app.ui.divider.Divider
import c1.b
import c1.c

/**
 * Kind 0: one page of the horizontal pager.
 * Kind 1: content of a swipe-to-remove product item.
 */
class SunscreenPageLambda private constructor(
    private val kind: Int,
    private val items: Any?,
    private val onItem: Function1<*, *>,
    private val state: Any?,
    private val showDivider: Boolean
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    constructor(
        product: Product,
        onItem: Function1<*, *>,
        onRemove: Function1<*, *>,
        showDivider: Boolean
    ) : this(SWIPE_ITEM, product, onItem, onRemove, showDivider)

    constructor(
        groups: cd0.b_2,
        showDivider: Boolean,
        onItem: Function1<*, *>,
        pagerState: h1.d_2
    ) : this(PAGER_PAGE, groups, onItem, pagerState, showDivider)

    /**
     * For the pager kind p2 is the page index. For both kinds p3 is the Composer, while p1 and p4
     * are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            PAGER_PAGE -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                // index must lie within groups and each entry must be a ProductGroup, or the get
                // or the cast fails.
                val group = (items as cd0.b_2).get(index) as ProductGroup
                // The snapshot state is built only when this slot is Empty, so it keeps the
                // pagerState and index of its first composition.
                composer.startReplaceGroup(743148240)
                val pagerState = state as h1.x_2
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = x1.u_2.w(ScrollSnapshot(pagerState, index, 1))
                    composer.updateRememberedValue(rememberedValue)
                }
                val offsetState = rememberedValue as x1.f2_2
                composer.endReplaceGroup()
                // The stored value is converted to Float and passed to LayerBlock with 2.
                val value = (offsetState.value as Number).toFloat()
                val modifier = androidx.compose.ui.graphics.a_2.a(Modifier, LayerBlock(2, value))
                    .then(androidx.compose.foundation.layout.f_2.c)
                val category = group.category
                val products = group.products
                composer.startReplaceGroup(743163623)
                val onItem = this.onItem
                // Only a new onItem instance rebuilds TopicAnchorQueryFactory; otherwise the same
                // select callback is passed down.
                val changed = composer.changed(onItem)
                var rememberedValue2 = composer.rememberedValue()
                if (changed || rememberedValue2 == Composer.Companion.Empty) {
                    rememberedValue2 = TopicAnchorQueryFactory(onItem, 15)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val onSelect = rememberedValue2 as Function1<*, *>
                composer.endReplaceGroup()
                OrientedNode.page(modifier, category, products, showDivider, onSelect, composer, 0)
            }
            else -> {
                // The row branch reads no changed flags and never skips.
                val composer = p3 as Composer
                val product = items as Product
                val color = (composer.consume(s1.o0_2.a) as s1.m0_2).p
                val shape = q2.q0_2.a
                val background = androidx.compose.foundation.a_2.b(Modifier, color, shape)
                composer.startReplaceGroup(309301889)
                val rememberedValue = composer.rememberedValue()
                val interactionSource = (
                    if (rememberedValue == Composer.Companion.Empty) l1.o0_2.h(composer) else rememberedValue
                    ) as c1.l_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(309305528)
                val onItem = this.onItem
                // The non-short-circuit or runs both checks, so each records its value in the slot
                // table every time. DispatchingCallback is rebuilt when the product instance or
                // onItem changes.
                val changed = composer.changedInstance(product) or composer.changed(onItem)
                var rememberedValue2 = composer.rememberedValue()
                if (changed || rememberedValue2 == Composer.Companion.Empty) {
                    rememberedValue2 = DispatchingCallback(4, product, onItem)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val onClick = rememberedValue2 as Function0<*>
                composer.endReplaceGroup()
                // The click handler and interaction source sit on top of the background modifier,
                // and the result becomes the column node's modifier.
                val clickable = androidx.compose.foundation.c_2.b(
                    background,
                    interactionSource,
                    null,
                    false,
                    null,
                    onClick,
                    28
                )
                val onRemove = state as Function1<*, *>
                // Column layout node holding the item row and its divider
                val measurePolicy = d1.v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = l50.u1_2.L(clickable, composer)
                val factory = h3.j_2.b
                // The node pattern is the same as elsewhere: create it while inserting, otherwise
                // reuse it, and close it with endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                x1.p_2.j(localMap, h3.j_2.e, composer)
                val setCompositeKeyHash = h3.j_2.g
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                x1.p_2.j(materialized, h3.j_2.d, composer)
                // onRemove goes to ProductRowList.row, while the item click goes through the
                // column's modifier.
                ProductRowList.row(product, null, onRemove, composer, 0)
                // The divider has its own replace group, so switching showDivider swaps only that
                // part.
                composer.startReplaceGroup(2130229201)
                if (showDivider) {
                    Divider.draw(0L, androidx.compose.foundation.layout.a_2.j(Modifier, 16f, 0f, 2), composer, 48, 1)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
        }
    }

    companion object {
        private const val PAGER_PAGE = 0
        private const val SWIPE_ITEM = 1
    }
}
