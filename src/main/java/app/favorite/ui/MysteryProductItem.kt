package app.favorite.ui

import product.ui.MysteryProductItemUi

/** A mystery product in the favourites list; its label is the mystery product's key. */
internal data class MysteryProductItem(val mysteryProductItemUi: MysteryProductItemUi) :
    FavoriteLabel(mysteryProductItemUi.mysteryProductKey)
