package app.ui.theme2

import fa0.l_2

import app.productui.ProductUiUtils

import x1.o_2

/**
 * The only state is kind, so the companion instances can be shared by every call site.
 */
class SkinItemCellContent(val kind: Int) : l_2 {
    companion object {
        @JvmField val CELL_KIND_0 = SkinItemCellContent(0)
        @JvmField val CELL_KIND_1 = SkinItemCellContent(1)
        @JvmField val CELL_KIND_2 = SkinItemCellContent(2)

        @JvmField val CELL_KIND_3 = SkinItemCellContent(3)

        @JvmField val CELL_KIND_4 = SkinItemCellContent(4)

        @JvmField val CELL_KIND_5 = SkinItemCellContent(5)

        @JvmField val CELL_KIND_6 = SkinItemCellContent(6)

        @JvmField val CELL_KIND_7 = SkinItemCellContent(7)
    }

    // Every kind draws the same trailing icon of an OnSkinItemCell row
    override fun f(t1: Any?, p2: Any?, p3: Any?): Any? {
        val t2 = p2 as o_2
        val t3 = p3 as Int
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((t3 and 0x11) == 16 && t2.y()) {
            t2.L()
        } else {
            // t1 is never read, and kind does not change the icon drawn.
            ProductUiUtils.ArrowForwardIcon(0, t2)
        }
        return Unit
    }
}
