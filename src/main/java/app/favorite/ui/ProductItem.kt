package app.favorite.ui

import app.match.MatchState
import app.ui.model.ProductItemUi

/**
 * A product in the favourites list (beside [MysteryProductItem]): its row model and its favourite state
 * (FavoriteState or NotFavoriteState, whose icon and colour the row shows); its label is the product's id.
 */
data class ProductItem(val item: ProductItemUi, val favorite: MatchState) : FavoriteLabel(item.productId.value)
