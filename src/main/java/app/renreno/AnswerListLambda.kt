/*
 * Builds lazy-list content for one question: a header row from the question, then one card per
 * choice, with the shared click handler passed to every card. As a function of LazyListScope, an
 * instance can be handed straight to a lazy list as its content.
 */
package renreno

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.renreno.RenreNo
import app.domain.QuestionUi

/**
 * Content of the answers list: the question header followed by one card per answer.
 */
private class AnswerListLambda(
    private val answer: QuestionUi,
    private val choices: List<RenreNo>,
    private val multiSelect: Boolean,
    private val onClick: (RenreNo) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keys must be unique across the whole list, so the question id must not equal any
        // choice's answerId.
        scope.item(
            key = answer.id,
            contentType = QuestionUi::class.java.name
        ) {
            // Passing multiSelect as the selected flag means that in multi-select mode the header
            // is drawn as fixed-size placeholder bars.
            AnswerText(
                title = answer.title,
                subTitle = answer.subTitle,
                subTitleColor = Color.Unspecified,
                selected = multiSelect,
                modifier = Modifier
            )
        }
        scope.items(
            count = choices.size,
            key = { index -> choices[index].id.answerId },
            contentType = { RenreNo::class.java.name }
        ) { index ->
            val answer = choices[index]

            // singleSelectable is the inverse of multiSelect, so in single-select mode each card
            // ignores clicks and shows its text as placeholders.
            AnswerCard(
                modifier = Modifier,
                renreNo = answer,
                singleSelectable = !multiSelect,
                onClick = onClick,
            )
        }
    }
}
