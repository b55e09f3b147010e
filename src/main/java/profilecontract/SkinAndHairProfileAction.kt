package profilecontract

import app.questionnaire.Answer

/** What the skin & hair questionnaire's screen hands its view model (skinprofile.PeltaViaProfileViewModel). */
sealed interface SkinAndHairProfileAction {
    /** The system or toolbar back: one question back, or leave on the first. */
    data object Back : SkinAndHairProfileAction

    /** The close button: leave the questionnaire. */
    data object Close : SkinAndHairProfileAction

    /** The main button (next or finish, by [SkinAndHairProfileState.buttonType]). */
    data object ButtonClick : SkinAndHairProfileAction

    /** An answer of the current question was tapped. */
    data class AnswerSelected(val answer: Answer) : SkinAndHairProfileAction
}
