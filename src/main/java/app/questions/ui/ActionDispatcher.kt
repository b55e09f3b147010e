/*
 * Adapts a one-argument callback so that a single class can serve many UI events. The type fixed
 * at construction picks which event wraps the incoming argument before it is forwarded to onEvent.
 * Whatever onEvent returns is discarded, because invoke returns Unit.
 */
package app.questions.ui

import app.actions5.FollowQuestionClick
import app.actions5.LikeMessageClick
import app.actions5.LikeQuestionClick
import app.actions5.OnReplyMessageClick
import app.actions5.OnRetrySendMessageClick
import app.actions5.OnUpdateMessage
import app.community6.ChatAction
import app.community6.ClickAction
import app.content2.LongResult
import app.content2.MessageId
import app.ingredient2.OpenScientificSource
import app.dalmezo.OnIngredientClick
import app.dalmezo.OnProductImageClicked
import app.dalmezo.OnRecommendationActionClick
import app.dalmezo.OnRecommendationClick
import app.dalmezo.ProductIngredientUi
import app.search.ImeSearchAction
import product.recommendation.ProductRecommendationUi

class ActionDispatcher(val onEvent: (Any?) -> Any?, val type: Int) :
    Function1<Any?, Unit> {

    /**
     * Each branch casts the argument to the type its event expects, and a mismatched argument
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> onEvent.invoke(OnReplyMessageClick((p1 as MessageId)))
            // Only the unwrapped value of the LongResult is passed on, not the wrapper.
            1 -> onEvent.invoke(OnRetrySendMessageClick((p1 as LongResult).value))
            2 -> onEvent.invoke(LikeMessageClick((p1 as ChatAction)))
            3 -> onEvent.invoke(OnUpdateMessage((p1 as String)))
            4 -> onEvent.invoke(LikeQuestionClick((p1 as ChatAction)))
            5 -> onEvent.invoke(FollowQuestionClick((p1 as ClickAction)))
            6 -> onEvent.invoke(OpenScientificSource((p1 as String)))
            7 -> onEvent.invoke(OnProductImageClicked((p1 as String)))
            8 -> onEvent.invoke(OnIngredientClick((p1 as ProductIngredientUi)))
            9 -> onEvent.invoke(OnRecommendationClick((p1 as ProductRecommendationUi)))
            // Any type outside 0 to 10 ignores the argument and sends the ImeSearchAction object.
            10 -> onEvent.invoke(OnRecommendationActionClick((p1 as String)))
            else -> onEvent.invoke(ImeSearchAction)
        }
    }
}
