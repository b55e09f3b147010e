/*
 * Holds the product screen's display data as one immutable value, changed through copy(); State
 * builds its default from the no-argument constructor.
 */
package app.dalmezo

import app.preview.ColorPalette
import app.rows.ProductRowList
import emptyrows.EmptyProductRows
import product.ui.LoadingScore
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * With every default, isLoading is true, pull-to-refresh is off, imageUrl and names are empty
 * strings, row lists are EmptyProductRows.EMPTY, about is null and userReviewType is
 * LoadingState.INSTANCE.
 */
data class DalmeZoRatingStateUi(
    val favorite: FavoriteStateUi = FavoriteStateUi(
        R.drawable.ic_favorite_outline,
        ColorPalette.favoriteIconTint
    ),
    val showPullToRefresh: Boolean = false,
    val isLoading: Boolean = true,
    val productImageAndScoreUi: ProductImageAndScoreUi = ProductImageAndScoreUi(
        imageUrl = "",
        score = LoadingScore.INSTANCE
    ),
    val productName: String = "",
    val brandName: String = "",
    val certificationsList: ProductRowList = EmptyProductRows.EMPTY,
    val about: ProductAboutUi? = null,
    val ingredientsState: ProductIngredientsStateUi = ProductIngredientsStateUi(),
    val recommendationList: ProductRowList = EmptyProductRows.EMPTY,
    val userReviewType: UserReviewType = LoadingState.INSTANCE
)
