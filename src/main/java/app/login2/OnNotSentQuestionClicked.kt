/*
 * A login event that carries the QuestionItemUi it refers to, compared by that item.
 */
package app.login2

import app.questionnaire.items.QuestionItemUi

data class OnNotSentQuestionClicked(
    val questionItemUi: QuestionItemUi
) : LoginEvent
