package profilecontract

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import profilemodel.ProfileQuestion

/**
 * The skin and hair profile questionnaire's state: the question shown (currentIndex of questionCount), the progress bar
 * (progress, advanced or taken back by progressStep = 1 / questionCount), the loaded questions and the stored answer
 * selections, and what the main button does. It starts loading, on the first question, with no questions.
 */
data class SkinAndHairProfileState(
    val currentIndex: Int = 0,
    val questionCount: Int = 0,
    val progressStep: Float = 0.0f,
    val progress: Float = 0.0f,
    val isLoading: Boolean = true,
    val questions: ImmutableList<ProfileQuestion> = persistentListOf(),
    val selections: ImmutableList<Boolean> = persistentListOf(),
    val buttonType: ProfileButtonType = ProfileButtonType.NEXT,
)
