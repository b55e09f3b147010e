package emptyrows

import app.rows.ProductRowList
import kotlinx.collections.immutable.persistentListOf

/** The empty row list a product page state starts from (no certification, ingredient or recommendation rows yet). */
object EmptyProductRows {
    @JvmField
    val EMPTY: ProductRowList = persistentListOf<Any?>()
}
