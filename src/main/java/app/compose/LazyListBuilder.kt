/*
 * Fills a lazy column (the receiver cast to e1.i) with a header item, then either placeholder rows
 * or one row per entry in listState, and then an optional footer. The two constructors fix kind at
 * 0 or 1 and differ in the header type and in what extraState holds. invoke uses kind to choose
 * addParallaxItems or addHeaderItems. The state holders are kept as fields, so each invoke reads
 * their values at call time.
 */
package app.compose

import app.ui.v_2
import e1.b0_2
import app.community6.f0_2
import app.community6.h0_2
import app.community6.x_2
import x1.f2_2
import x1.u0_2
import app.ui.components3.w_2
import y6.c

class LazyListBuilder : Function1<Any?, Any?> {
    /**
     * 0 selects addParallaxItems and every other value selects addHeaderItems; only the
     * constructors set it.
     */
    @JvmField val kind: Int
    @JvmField val source: Any
    @JvmField val listState: y6.c_2
    @JvmField val onItemAction: Function1<*, *>
    @JvmField val extraState: Any
    @JvmField val showEmpty: u0_2
    @JvmField val index: f2_2
    @JvmField val offset: u0_2
    @JvmField val showFooter: u0_2

    /**
     * This is the kind 0 constructor. Its parameter order differs from the kind 1 constructor
     * (onItemAction before listState, extraState last), so positional calls are not
     * interchangeable.
     */
    constructor(
        source: ym.b_2,
        onItemAction: Function1<*, *>,
        listState: y6.c_2,
        showEmpty: u0_2,
        index: f2_2,
        offset: u0_2,
        showFooter: u0_2,
        extraState: u0_2,
    ) {
        kind = 0
        this.source = source
        this.onItemAction = onItemAction
        this.listState = listState
        this.showEmpty = showEmpty
        this.index = index
        this.offset = offset
        this.showFooter = showFooter
        this.extraState = extraState
    }

    constructor(
        source: en.b_2,
        listState: y6.c_2,
        onItemAction: Function1<*, *>,
        extraState: b0_2,
        showEmpty: u0_2,
        index: f2_2,
        offset: u0_2,
        showFooter: u0_2,
    ) {
        kind = 1
        this.source = source
        this.listState = listState
        this.onItemAction = onItemAction
        this.extraState = extraState
        this.showEmpty = showEmpty
        this.index = index
        this.offset = offset
        this.showFooter = showFooter
    }

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> addParallaxItems(receiver)
            else -> addHeaderItems(receiver)
        }
        return Unit
    }

    private fun addParallaxItems(receiver: Any?) {
        val header = source as ym.b_2
        // In kind 0, extraState is the footer flag, while showFooter only suppresses the
        // placeholder rows.
        val footerVisible: f2_2 = extraState as u0_2
        val lazyColumn = receiver as e1.i
        // By argument order, showEmpty becomes ParallaxOffsetBlock's animatedOffset, index its
        // targetIndex and offset its lastIndex.
        val parallax = ParallaxOffsetBlock(showEmpty, index, offset, 0)
        val graphicsLayer = androidx.compose.ui.graphics.a_2.a(j2.n_2.a, parallax)
        val entry = header.a.a
        val keyHolder = entry.b
        // The header key is entry.b.a when entry.b is not null, otherwise entry.a.
        val key: Number = if (keyHolder != null) keyHolder.a else entry.a
        val contentType = ym.b_2::class.java
        val action = onItemAction
        val headerContent = v_2(1, graphicsLayer, header, action)
        lazyColumn.P(key, contentType, f2.d_2(headerContent, true, -1411493739))
        val items = listState
        // There are three outcomes: no items and showFooter false gives x_2.b placeholder rows,
        // any items give one row each, and no items with showFooter true adds no rows. For
        // example, c() = 0 with showFooter true leaves only the header and possibly the footer.
        if (items.c() == 0 && !(showFooter.getValue() as Boolean)) {
            // Placeholder rows while nothing has been loaded yet
            val placeholders = x_2.b
            val keyFactory = a90.a_2(8)
            val typeFactory = a90.a_2(9)
            val count = placeholders.c()
            val keyOf = a1.b_2(7, keyFactory, placeholders)
            val typeOf = a1.b_2(8, typeFactory, placeholders)
            val placeholder = q_2(0, placeholders)
            lazyColumn.R(count, keyOf, typeOf, f2.d_2(placeholder, true, -632812321))
        } else if (items.c() > 0) {
            val count = items.c()
            val keyOf = w_2.k(items, a90.a_2(10))
            val typeOf = w_2.j(items, a90.a_2(11))
            val itemContent = p_2(0, action, items)
            lazyColumn.R(count, keyOf, typeOf, f2.d_2(itemContent, true, -408931265))
        }
        if (footerVisible.getValue() as Boolean) {
            lazyColumn.P(x_2.a.a.a, oi.w_2::class.java, e_2.a)
        }
    }

    private fun addHeaderItems(receiver: Any?) {
        val header = source as en.b_2
        val state = extraState as b0_2
        val lazyColumn = receiver as e1.i
        val key = header.a.a
        val contentType = en.b_2::class.java
        // The kind 1 header gets showEmpty, index and offset directly instead of through a
        // ParallaxOffsetBlock layer.
        val headerContent = gn.d_2(state, header, showEmpty, index, offset)
        lazyColumn.P(key, contentType, f2.d_2(headerContent, true, -2139820878))
        val items = listState
        // Unlike kind 0, placeholders appear whenever listState is empty, whatever showFooter
        // holds; the row count is the size of h0_2.b.
        if (items.c() == 0) {
            // Placeholder rows while nothing has been loaded yet
            val placeholders = h0_2.b
            val keyFactory = fk.i(28)
            val typeFactory = fk.i(29)
            val size = placeholders.size
            val keyOf = a1.b_2(23, keyFactory, placeholders)
            val typeOf = a1.b_2(24, typeFactory, placeholders)
            val placeholder = q_2(2, placeholders)
            lazyColumn.R(size, keyOf, typeOf, f2.d_2(placeholder, true, -632812321))
        } else {
            val count = items.c()
            val keyOf = w_2.k(items, fk.i(26))
            val typeOf = w_2.j(items, fk.i(27))
            val itemContent = p_2(2, onItemAction, items)
            lazyColumn.R(count, keyOf, typeOf, f2.d_2(itemContent, true, -1521989710))
        }
        // Here showFooter, not extraState, decides whether the footer row is added.
        if (showFooter.getValue() as Boolean) {
            lazyColumn.P(h0_2.c.a, f0_2::class.java, gn.c_2.a)
        }
    }
}
