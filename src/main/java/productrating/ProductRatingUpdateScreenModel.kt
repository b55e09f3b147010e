/*
 * Screen model for a rating update. The ParcelableModel type picks the initial state, and the
 * single action answers with a CloseDialog effect. That effect carries a result event matching the
 * type and holding its id.
 */
package productrating

import dialogresult.Rejected as RejectedEvent
import dialogresult.Scored as ScoredEvent
import app.state6.CloseDialog
import ratingcontract.ProductRatingUpdateAction
import app.state6.ProductRatingUpdateState
import app.rating.state.RatingUpdateContent
import app.rating.state.RejectedUpdate
import app.rating.state.ScoredUpdate
import product2.ParcelableModel
import product2.Rejected
import product2.Scored
import app.viewmodel.ScreenModelProvider

/**
 * Constructing it with a type that is neither Rejected nor Scored throws IllegalStateException
 * through error.
 */
internal class ProductRatingUpdateScreenModel(
    private val productRatingUpdateType: ParcelableModel,
) : ScreenModelProvider<ProductRatingUpdateState, ProductRatingUpdateAction, CloseDialog>(
    initialState = ProductRatingUpdateState(
        type = when (productRatingUpdateType) {
            is Rejected -> RejectedUpdate.instance
            is Scored -> ScoredUpdate.instance
            else -> error("Unknown rating update $productRatingUpdateType")
        },
    ),
) {

    override fun pushAction(action: ProductRatingUpdateAction) {
        when (action) {
            // ProductRatingUpdateAction is matched as an object. A Rejected type yields a
            // RejectedEvent and a Scored type yields a ScoredEvent, each with the type's id.
            ProductRatingUpdateAction -> {
                val baseModel = when (productRatingUpdateType) {
                    is Rejected -> RejectedEvent(productRatingUpdateType.id)
                    is Scored -> ScoredEvent(productRatingUpdateType.id)
                    else -> error("Unknown rating update $productRatingUpdateType")
                }
                sendEffect(CloseDialog(baseModel))
            }
        }
    }
}
