package skinandhairstate

import app.questionnaire.Answer
import app.questionnaire.Questions

/**
 * The edit of one skin & hair profile answer: the question with its answers as the user sets them, and its
 * number in the questionnaire (1 for the first); no question while it loads.
 */
data class PeltaViaEditState(val question: Questions? = null, val questionNumber: Int = 0)

/** What the answer edit's screen hands its view model. */
sealed interface PeltaViaEditAction {
    /** An answer was tapped. */
    data class AnswerClicked(val answer: Answer) : PeltaViaEditAction

    /** Save the answers and close. */
    data object Save : PeltaViaEditAction

    /** Close without saving. */
    data object Close : PeltaViaEditAction
}

/** The edit is over (saved or left): the screen closes. */
data object EditCompleted
