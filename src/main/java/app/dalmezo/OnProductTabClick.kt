/*
 * A ReviewEvent value naming the clicked ProductTab; equality compares only that tab.
 */
package app.dalmezo

import app.ui.layout.ProductTab

data class OnProductTabClick(
    val productTab: ProductTab
) : ReviewEvent
