/*
 * Advances or rewinds the questionnaire state, returning a copy with the given index and progress
 * and a button type matching that position.
 */
package skinprofile

import profilecontract.ProfileButtonType
import profilecontract.SkinAndHairProfileState

class QuestionStepUpdate(
    val index: Int,
    val progress: Float
) : (SkinAndHairProfileState) -> SkinAndHairProfileState {

    override fun invoke(state: SkinAndHairProfileState): SkinAndHairProfileState {
        // Example: with 3 questions lastIndex is 2, so index 1 gives NEXT and index 2 gives
        // FINISH. With no questions lastIndex is -1 and every index gives FINISH.
        val lastIndex = state.questionCount - 1
        val index = this.index
        // The last question shows the finish button instead of next
        val buttonType = if (index < lastIndex) ProfileButtonType.NEXT else ProfileButtonType.FINISH
        return state.copy(currentIndex = index, progress = progress, buttonType = buttonType)
    }
}
