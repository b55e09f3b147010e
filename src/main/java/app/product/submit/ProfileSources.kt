package app.product.submit

import interactor.SkinAndHairProfileInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import profile.SkinAndHairProfileRepository
import status.LoadingStatus

// The skin & hair profile as the profile tab observes it (ProfileActionsCoroutine kind 0).

/** The skin profile: the stored profile's tips, null until the profile has been sent. */
fun SkinAndHairProfileRepository.observeSkinProfile(): Flow<Any?> = observeProfile()

/** The hair profile: the answers the user picked, empty until the questionnaire has been answered. */
fun SkinAndHairProfileRepository.observeHairProfile(): Flow<Any?> = observeSelectedAnswers()

/** How far the profile has loaded: LoadingStatus has no state but Idle in this version. */
val SkinAndHairProfileInteractor.status: Flow<LoadingStatus> get() = flowOf(LoadingStatus.Idle)
