/*
 * Acts as a one-argument function whose work is fixed by kind. Kind 0 sends OnScreenShown and
 * returns a TaskAction over the store, and kind 1 forwards its argument as a questionnaire result
 * and returns Unit. Any other kind returns a new DalmeZoRatingScreenState.
 */
package app.effects3

import app.dalmezo.OnScreenShown
import app.dalmezo.ParseNotFilledQuestionnaireDialogResult
import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.ProductIngredientsStateUi
import app.text2.FromString
import app.ui.TaskAction

class EffectLambda(private val store: ProductViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            store.onAction(OnScreenShown)
            TaskAction(store, 17)
        }
        1 -> {
            store.onAction(ParseNotFilledQuestionnaireDialogResult(arg))
            Unit
        }
        else -> {
            // For other kinds, arg must be a DalmeZoRatingScreenState, or the cast throws
            // ClassCastException.
            val next = arg as DalmeZoRatingScreenState
            // The result starts from the store's current state, not from arg. From arg it takes
            // only the ingredient lists and the VelroVio flag, turns pull-to-refresh off, and
            // forces the see-more button on with empty FromString text.
            val cur = store.currentState as DalmeZoRatingScreenState
            val ui0 = (store.currentState as DalmeZoRatingScreenState).dalmeZoRatingStateUi
            val ing = next.dalmeZoRatingStateUi.ingredientsState
            val newUi = ui0.copy(
                showPullToRefresh = false,
                ingredientsState = ProductIngredientsStateUi(
                    collapsedIngredients     = ing.collapsedIngredients,
                    expandedIngredients      = ing.expandedIngredients,
                    showSeeMoreButton        = true,
                    moreButtonText           = FromString(""),
                    showVelroVioButton  = ing.showVelroVioButton,
                ),
            )
            cur.copy(dalmeZoRatingStateUi = newUi)
        }
    }
}
