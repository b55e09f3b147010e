/*
 * Handles each emitted user identity by fetching the skin profile, then saving its fields and the
 * user profile in two parallel async jobs on the given scope, and waiting for both. emit only
 * forwards to handleInput, so a collector suspends until saving ends.
 */
package app.quiz2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import app.user.UserIdentity

internal class AnswerFlowCollector(
    val repository: DorbeLorProfileSync,
    val scope: CoroutineScope
) : FlowCollector<UserIdentity> {
    suspend fun handleInput(value: UserIdentity) {
        // The shared answerState shows LoadingState for the whole fetch and save. Both result
        // branches set it back to IdleState.
        repository.answerState.emit(LoadingState)
        val result = repository.peltaViaProfileRepository.fetchSkinProfile()
        result.onSuccess { profile ->
            awaitAll(
                scope.async {
                    repository.saveSkinType(this, profile)
                    repository.saveSex(this, profile)
                    repository.saveAge(this, profile)
                    repository.saveSkinConcern(this, profile)
                    repository.saveSkinGoal(this, profile)
                    repository.saveHairType(this, profile)
                    repository.savePregnancy(this, profile)
                },
                scope.async { repository.saveUserProfile(value, profile) }
            )
            repository.answerState.emit(IdleState)
        }
        result.onFailure {
            repository.answerState.emit(IdleState)
        }
    }

    override suspend fun emit(value: UserIdentity) {
        handleInput(value)
    }
}
