/*
 * Keeps a skin and hair questionnaire profile in step with its repository, the user record,
 * analytics and a background worker. Construction starts two coroutines on the given scope: one
 * rebuilds and saves tips each time the repository emits a profile, the other copies the woman
 * selection into the user repository. The public suspend methods read or write answers through the
 * repository. Whenever the "sex" question changes, the woman status is recomputed from the stored
 * selection.
 */
package app.quiz2

import androidx.work.OneTimeWorkRequestBuilder
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.UpdatePeltaViaProfileWorker
import app.error.ErrorMessageFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.questionnaire.Answer
import app.questionnaire.AnswerGlobalId
import app.questionnaire.AnswerSelection
import app.questionnaire.PeltaViaProfile
import repository.AnalyticsRepository
import repository.SkinAndHairProfileRepository
import repository.UserRepository
import app.state5.WorkerProvider
import workerinput.workerInputData

class DorbeLorProfileSync(
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    internal val peltaViaProfileRepository: SkinAndHairProfileRepository,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val workerProvider: WorkerProvider,
) {

    /**
     * Exposed read-only through questionnaire so that callers cannot replace the value.
     */
    private val answerState = MutableStateFlow(EmptyAnswers)
    val questionnaire = answerState.asStateFlow()

    private val pendingState = MutableStateFlow(ProfileIdle)

    init {
        scope.launch(ioDispatcher) {
            // The collect call suspends for as long as the scope lives, so tips are rebuilt and
            // saved for every profile emission, not just the first.
            peltaViaProfileRepository.observeProfile().collect { profile ->
                peltaViaProfileRepository.saveTips(loadTips(profile))
            }
        }

        scope.launch(ioDispatcher) {
            userRepository.updateIsWomanStatus(peltaViaProfileRepository.isWomanSelected())
        }
    }

    /**
     * Built on the receiver scope, so the returned Deferred is a child of whichever coroutineScope
     * calls it.
     */
    private fun CoroutineScope.tipsAsync(key: String, answers: List<Answer>) = async {
        peltaViaProfileRepository.getTips(key, answers)
    }

    // Tips of every profile section are requested concurrently and merged into one list
    private suspend fun loadTips(profile: PeltaViaProfile) = awaitAll(
        coroutineScope { tipsAsync("skinType", profile.skinType) },
        coroutineScope { tipsAsync("skinConcerns", profile.skinConcerns) },
        coroutineScope { tipsAsync("skinSensitivity", profile.skinSensitivity) },
        coroutineScope { tipsAsync("hairType", profile.hairType) },
        coroutineScope { tipsAsync("hairConcerns", profile.hairConcerns) },
        coroutineScope { tipsAsync("scalpType", profile.scalpType) },
        coroutineScope { tipsAsync("age", profile.age) },
    ).flatten()

    suspend fun sendProfile(id: Int) {
        val q = peltaViaProfileRepository.getQuestionById(id)
        // Only the "sex" question affects the woman flag, and it is read back from the
        // repository's stored selection.
        if (q.question.key == "sex") {
            withContext(ioDispatcher) {
                userRepository.updateIsWomanStatus(peltaViaProfileRepository.isWomanSelected())
            }
        }
        analyticsRepository.sendProfile(q)
    }

    suspend fun awaitReadyAndSync() {
        // The pending state is reset to ProfileIdle before the analytics sync starts.
        pendingState.emit(ProfileIdle)
        analyticsRepository.syncProfile()
    }

    suspend fun refreshProfile(force: Boolean): Result<Unit> = withContext(ioDispatcher) {
        // Any exception thrown by the refresh becomes a failed Result instead of propagating to
        // the caller.
        runCatching {
            peltaViaProfileRepository.refreshProfile(force)
        }
    }

    fun enqueueWorker() {
        workerProvider.workManager.enqueueUnique(
            "UpdateDorbeLorProfileWorker",
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .setInputData(workerInputData(UpdatePeltaViaProfileWorker::class))
                .build(),
        )
    }

    suspend fun isProfileComplete(): ProfileCompleteStatus {
        val answerSelection = peltaViaProfileRepository.fetchAllAnswers()
        val tips = peltaViaProfileRepository.getCachedTips()
        // Both parts are required: stored answers with no cached tips still count as incomplete.
        val isComplete = answerSelection != null && tips != null
        return if (isComplete) ProfileCompleteResult else ProfileIncompleteResult
    }

    suspend fun updateAnswer(answerId: AnswerGlobalId) {
        val question = peltaViaProfileRepository.getQuestionByKey(answerId.questionKey)
        when (question.question.multiSelect) {
            true -> {
                val answer = peltaViaProfileRepository.getAnswerById(answerId)
                // Multi-select flips only the tapped answer and leaves the other answers
                // unchanged.
                peltaViaProfileRepository.saveAnswers(listOf(answer.copy(selected = !answer.selected)))
            }
            false -> {
                // Single choice: the tapped answer toggles and every other answer is cleared
                val answers = peltaViaProfileRepository.getTipsByQuestionId(answerId.questionKey).map {
                    // Example: with A selected and B tapped, A becomes false and B becomes true;
                    // tapping A again instead leaves both false.
                    val selected = it.answerGlobalId == answerId && !it.selected
                    it.copy(selected = selected)
                }
                peltaViaProfileRepository.saveAnswers(answers)
            }
        }
    }

    suspend fun submitAnswers(questionKey: String, answers: ArrayList<AnswerSelection>) {
        // Every stored answer for the question must have a matching selection, or the method
        // throws before anything is saved; extra selections are ignored.
        val tips = peltaViaProfileRepository.getTipsByQuestionId(questionKey).map { tip ->
            val selection = answers.find { it.answerGlobalId == tip.answerGlobalId }
                ?: throw ErrorMessageFailure("Couldn't find the answer by id=${tip.answerGlobalId}")
            tip.copy(selected = selection.selected)
        }
        peltaViaProfileRepository.saveAnswers(tips)
        // This runs after saveAnswers so that isWomanSelected reads the newly saved choice.
        if (questionKey == "sex") {
            withContext(ioDispatcher) {
                userRepository.updateIsWomanStatus(peltaViaProfileRepository.isWomanSelected())
            }
        }
    }

}
