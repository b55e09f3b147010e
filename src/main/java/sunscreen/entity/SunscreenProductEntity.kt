/*
 * Pairs a sunscreen id record with its product and favorite data.
 */
package sunscreen.entity

import app.favorite.ProductWithFavoriteEntity

public data class SunscreenProductEntity(
  public val sunscreenId: SunscreenProductIdEntity,
  public val productWithFavorite: ProductWithFavoriteEntity,
)
