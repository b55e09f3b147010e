/*
 * Immutable holder for the product row list used as cells.
 */
package app.base.model

import app.rows.ProductRowList

data class State(
    val cells: ProductRowList
)
