/*
 * State that holds one ProductRowList of sunscreen tip products.
 */
package app.product3

import app.rows.ProductRowList

data class UvIndexState(
    val sunscreenTipsProducts: ProductRowList,
)
