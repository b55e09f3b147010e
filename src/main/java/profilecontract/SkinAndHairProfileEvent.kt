package profilecontract

import app.quiz.QuizHolder
import product2.ErrorDialogType2

/**
 * The questionnaire's one-off events, the quiz's events (app.quiz.QuizHolder) that the quiz screens' effect handler
 * takes as quiz.Close, quiz.OpenScreen (the next screen) and quiz.ShowError.
 */
sealed class SkinAndHairProfileEvent : QuizHolder() {
    /** Show the error dialog of [dialogType]. */
    data class ShowError(val dialogType: ErrorDialogType2) : SkinAndHairProfileEvent()

    /** The questionnaire was left: close the screen. */
    data object Closed : SkinAndHairProfileEvent()

    /** The last answer is saved: open the next screen (the analyzer). */
    data object Finished : SkinAndHairProfileEvent()
}
