/*
 * Renders one section of the rating screen's lazy list from a DalmeZoRatingStateUi, chosen by
 * kind: 0 gives a product row fed userReviewType, 1 the image-and-score block, 2 the ingredients
 * section, and any other value the recommendations. Each click callback handed to a section wraps
 * the single onClick together with a fixed constant, in an ItemSelectedAction or an
 * ActionDispatcher. Each wrapper is remembered with onClick as its key, so a section keeps the
 * same callback instance across recompositions until onClick changes.
 */
package app.ingredient.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.dalmezo.DalmeZoRatingStateUi
import app.fold.Modifier2

internal class LazyItemContent(
    val state: DalmeZoRatingStateUi,
    val onClick: (DalmeZoRatingAction2) -> Unit,
    val kind: Int
) {

    // kind selects which of the screen's list items is rendered
    @Composable
    operator fun invoke(items: LazyItemScope) = when(kind) {
        // This is the only branch that uses the items scope: LazyItemScope.a builds a modifier
        // from it, and that result then goes through the same a_2.j(…, 16f, 0f, 2) call that the
        // next two branches apply to Modifier2.
        0 -> LazyItemScope.a(
            items,
            Modifier2,
            RecommendationsSection.tween(500, 0, null, 6),
            null,
            6
        ).let { modifier ->
            ProductRowHolder.Content(
                a_2.j(modifier, 16f, 0f, 2),
                state.userReviewType,
                onClick
            )
        }

        1 -> a_2.j(Modifier2, 16f, 0f, 2).let { modifier ->
            AuthorizationType.Content(
                state.productImageAndScoreUi,
                state.showPullToRefresh,
                remember(onClick) {
                    // Code 1 is this section's only callback. The ingredients use
                    // ItemSelectedAction codes 2, 3 and 4 plus ActionDispatcher 8, and the
                    // recommendations use 5, 9 and 10, so no two controls on the screen share a
                    // code.
                    ItemSelectedAction(
                        kind = onClick,
                        onSelected = 1
                    )
                },
                modifier
            )
        }

        // The list shown follows isExpanded: expandedIngredients when it is true,
        // collapsedIngredients otherwise, and the same flag is passed on as well.
        2 -> a_2.j(Modifier2, 16f, 0f, 2).let { modifier ->
            state.ingredientsState.let { ingredientsState ->
                IngredientsSection.Content(
                    modifier,
                    if(ingredientsState.isExpanded) ingredientsState.expandedIngredients else ingredientsState.collapsedIngredients,
                    ingredientsState.isExpanded,
                    ingredientsState.moreButtonText,
                    state.showPullToRefresh,
                    ingredientsState.showVelroVioButton,
                    null,
                    remember(onClick) {
                        ItemSelectedAction(
                            kind = onClick,
                            onSelected = 2
                        )
                    },
                    remember(onClick) {
                        ItemSelectedAction(
                            kind = onClick,
                            onSelected = 3
                        )
                    },
                    remember(onClick) {
                        // Event 8 is the one callback in this section built as an ActionDispatcher
                        // rather than an ItemSelectedAction.
                        ActionDispatcher(
                            kind = onClick,
                            onEvent = 8
                        )
                    },
                    remember(onClick) {
                        ItemSelectedAction(
                            kind = onClick,
                            onSelected = 4
                        )
                    },
                )
            }
        }

        else -> a_2.l(
            Modifier2,
            0f,
            4f,
            0f,
            0f,
            13
        ).let { modifier ->
            RecommendationsSection.Recommendations(
                state.recommendationList,
                remember(onClick) {
                    // The else branch also catches negative kinds and every kind above 2. Its
                    // three callbacks are passed in the order 9, 5, 10.
                    ActionDispatcher(
                        kind = onClick,
                        onEvent = 9
                    )
                },
                remember(onClick) {
                    ItemSelectedAction(
                        kind = onClick,
                        onSelected = 5
                    )
                },
                remember(onClick) {
                    ActionDispatcher(
                        kind = onClick,
                        onEvent = 10
                    )
                },
                modifier
            )
        }
    }
}
