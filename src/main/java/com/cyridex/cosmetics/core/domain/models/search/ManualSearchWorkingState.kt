package com.cyridex.cosmetics.core.domain.models.search

import app.list.SearchUiState
import product3.ProductItem

/**
 * The manual search's state while it shows something (every state but a failed search): [searchType] what the
 * screen renders (app.list's SearchUiState: the recent products, loading, the products found, none found) and
 * [foundProducts] the products a query found (empty in the other states), which the product repository stores
 * (ProductRepository.saveFoundedProducts).
 */
data class ManualSearchWorkingState(
    val searchType: SearchUiState,
    val foundProducts: List<ProductItem>,
)
