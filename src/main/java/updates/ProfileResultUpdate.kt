package updates

import profilecontract.ProfileButtonType
import profilecontract.SkinAndHairProfileState

/**
 * Kind 1: the questionnaire is loaded with [count] questions: the state's count, progress step and progress (of the
 * current question) follow it, and the main button is FINISH on the last question.
 */
class ProfileResultUpdate(private val count: Int, private val kind: Int) : (SkinAndHairProfileState) -> SkinAndHairProfileState {
    override fun invoke(state: SkinAndHairProfileState): SkinAndHairProfileState = when (kind) {
        1 -> state.copy(
            questionCount = count,
            progressStep = 1.0f / count,
            progress = (state.currentIndex + 1).toFloat() / count,
            buttonType = if (state.currentIndex < count - 1) ProfileButtonType.NEXT else ProfileButtonType.FINISH,
        )
        else -> throw AssertionError(kind)
    }
}
