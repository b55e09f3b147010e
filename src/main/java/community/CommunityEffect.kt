package community

import app.content2.QuestionId
import product2.ErrorDialogType2

/**
 * What a community screen asks its host to do (AccountEffectHandler kind 4): open a topic's description,
 * close with an error sheet, or open the discussion of a question when no topic is found.
 */
sealed class CommunityEffect {
    data class ShowTopicDescription(val topic: Int) : CommunityEffect()

    data class CloseScreen(val error: ErrorDialogType2) : CommunityEffect()

    data class ShowNoTopicFound(val query: QuestionId) : CommunityEffect()
}
