/*
 * Holds one AuthorizationType item together with its non-null favorite status.
 */
package app.favorite.model

import app.config3.AuthorizationType

data class UvSunScreenProductUi(
    val item: AuthorizationType,
    val favorite: FavoriteStatusBase
)
