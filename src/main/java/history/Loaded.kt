/*
 * A history item type that holds a loaded list of product rows.
 */
package history

import app.rows.ProductRowList

data class Loaded(val items: ProductRowList) : HistoryItemType()
