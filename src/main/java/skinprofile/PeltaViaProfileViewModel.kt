/*
 * Runs a skin and hair profile questionnaire whose state follows the database. On creation it
 * loads the profile once and starts watching two Room queries on the answers table. The question
 * list is derived through AnswersTransform from the stored answers whose question_id is "sex", and
 * the selections list comes from all answers ordered by question level. User actions move the
 * current index with QuestionStepUpdate, save answers before moving forward, and emit Closed or
 * Finished events.
 */
package skinprofile

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dao.AnswersQueryCallable
import dao.SkinAndHairProfileDaoImpl
import errors.ConnectionError
import errors.GenericError
import interactor.SkinAndHairProfileInteractor
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NoConnectionException
import profilecontract.ProfileButtonType
import profilecontract.SkinAndHairProfileAction
import profilecontract.SkinAndHairProfileEvent
import profilecontract.SkinAndHairProfileState
import profilemodel.ProfileQuestion
import shared.AnswerMappingFlow
import shared.MappingCollector
import shared.ProfileCloseTask
import shared.ProfileMappingFlow
import shared.RowMappingFlow
import shared.SkinAndHairProfileRepositoryImpl
import tasks.AnswerSelectionTask
import transforms.AnswersTransform
import updates.ProfileResultUpdate

@HiltViewModel
class PeltaViaProfileViewModel @Inject constructor(
    val peltaViaProfileInteractor: SkinAndHairProfileInteractor
) : BaseViewModel<SkinAndHairProfileState, SkinAndHairProfileAction, SkinAndHairProfileEvent>(
    SkinAndHairProfileState()
) {

    init {
        viewModelScope.launch {
            // A successful load is applied with ProfileResultUpdate. On failure,
            // NoConnectionException becomes a ConnectionError event and any other exception
            // becomes a GenericError event.
            val result = peltaViaProfileInteractor.loadProfile(true)
            result.onSuccess { profile ->
                updateState(ProfileResultUpdate(profile.value, 1))
            }
            result.exceptionOrNull()?.let { error ->
                sendEvent(
                    if (error is NoConnectionException) {
                        SkinAndHairProfileEvent.ShowError(ConnectionError)
                    } else {
                        SkinAndHairProfileEvent.ShowError(GenericError)
                    }
                )
            }
        }
        viewModelScope.launch {
            // These casts require the interactor's repository and its dao to be these concrete
            // classes, because the code needs their dispatcher and database; any other binding
            // throws ClassCastException.
            val repository = peltaViaProfileInteractor.repository as SkinAndHairProfileRepositoryImpl
            val dao = repository.localDataSource.dao as SkinAndHairProfileDaoImpl
            // The query has one bind argument, and the next step fills it with the question id
            // "sex".
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT * FROM answers_skin_and_hair_profile\n        WHERE question_id = ?\n    ",
                1
            )
            query.bindString(1, "sex")
            // Because the table name is registered, the query runs again and emits each time
            // answers_skin_and_hair_profile is invalidated; false means it does not run inside a
            // transaction.
            val rows = CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf("answers_skin_and_hair_profile"),
                AnswersQueryCallable(dao, query, 7)
            )
            // distinctUntilChanged drops repeated identical results so the transform is not rerun.
            // mapLatest cancels a transform that is still running when a newer result arrives.
            val answers = AnswerMappingFlow(RowMappingFlow(rows, 14), 1)
                .flowOn(repository.dispatcher)
                .distinctUntilChanged()
                .mapLatest(AnswersTransform(null, repository, 13))
            QuestionMappingFlow(answers, 0)
                .distinctUntilChanged()
                .collect(
                    MappingCollector(
                        FlowCollector<ImmutableList<ProfileQuestion>> { loadedQuestions ->
                            updateState {
                                // Example: with 4 questions and currentIndex 0, progressStep is
                                // 0.25 and progress is 0.25. With an empty list the float
                                // divisions give Infinity instead of throwing, and isLoading stays
                                // true.
                                copy(
                                    questionCount = loadedQuestions.size,
                                    progressStep = 1.0f / loadedQuestions.size,
                                    progress = (currentIndex + 1).toFloat() / loadedQuestions.size,
                                    isLoading = loadedQuestions.isEmpty(),
                                    questions = loadedQuestions
                                )
                            }
                        },
                        24
                    )
                )
        }
        // The second watcher reads every answer ordered by question_level, with no bind arguments.
        // It turns them into a list of booleans that is stored as selections.
        viewModelScope.launch {
            val repository = peltaViaProfileInteractor.repository as SkinAndHairProfileRepositoryImpl
            val dao = repository.localDataSource.dao as SkinAndHairProfileDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT answer.question_id, answer.answer_id, answer.question_level, answer.is_selected \n        FROM answers_skin_and_hair_profile answer \n        ORDER BY answer.question_level\n    ",
                0
            )
            val rows = CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf("answers_skin_and_hair_profile"),
                AnswersQueryCallable(dao, query, 5)
            )
            // flowOn moves the query and the row mapping upstream of this point onto the
            // repository dispatcher.
            val answers = RowMappingFlow(rows, 10).flowOn(repository.dispatcher)
            ProfileMappingFlow(answers, 23)
                .distinctUntilChanged()
                .collect(
                    MappingCollector(
                        FlowCollector<ImmutableList<Boolean>> { loadedSelections ->
                            updateState { copy(selections = loadedSelections) }
                        },
                        26
                    )
                )
        }
    }

    /**
     * The close task runs on the repository dispatcher and is awaited, so Closed is only sent
     * after it has completed.
     */
    suspend fun closeProfile() {
        val repository = peltaViaProfileInteractor.repository as SkinAndHairProfileRepositoryImpl
        withContext(repository.dispatcher, ProfileCloseTask(repository, null, 1))
        sendEvent(SkinAndHairProfileEvent.Closed)
    }

    override fun handleAction(action: SkinAndHairProfileAction) {
        when (action) {
            SkinAndHairProfileAction.Back -> viewModelScope.launch {
                // On the first question, Back closes the profile. Otherwise it steps back one
                // question, and progress falls by one step but never below 0. Example: index 2
                // with progress 0.75 and step 0.25 becomes index 1 with progress 0.5.
                if (currentState.currentIndex == 0) {
                    closeProfile()
                } else {
                    val index = currentState.currentIndex - 1
                    val progress = currentState.progress - currentState.progressStep
                    updateState(QuestionStepUpdate(index, if (progress < 0.0f) 0.0f else progress))
                }
            }
            SkinAndHairProfileAction.Close -> viewModelScope.launch {
                closeProfile()
            }
            SkinAndHairProfileAction.ButtonClick -> when (currentState.buttonType) {
                ProfileButtonType.NEXT -> viewModelScope.launch {
                    // Moves on only once the current question has a selected answer
                    if (currentState.currentIndex <= currentState.questionCount - 1) {
                        val selectedIndex = currentState.questions[currentState.currentIndex]
                            .answers
                            .indexOfFirst { it.isSelected }
                        if (selectedIndex != -1) {
                            // Answers for the current index are saved before the step. Progress
                            // rises by one step but is capped at 1, which absorbs float rounding:
                            // three steps of 1/3 can sum just above 1.0.
                            peltaViaProfileInteractor.saveAnswers(currentState.currentIndex)
                            val index = currentState.currentIndex + 1
                            val progress = currentState.progress + currentState.progressStep
                            updateState(QuestionStepUpdate(index, if (progress > 1.0f) 1.0f else progress))
                        }
                    }
                }
                ProfileButtonType.FINISH -> viewModelScope.launch {
                    // Finishing checks only the last question in the list. Finished is sent only
                    // after saveAnswers returns; if nothing is selected, the click does nothing.
                    val selectedIndex = currentState.questions.last()
                        .answers
                        .indexOfFirst { it.isSelected }
                    if (selectedIndex != -1) {
                        peltaViaProfileInteractor.saveAnswers(currentState.currentIndex)
                        sendEvent(SkinAndHairProfileEvent.Finished)
                    }
                }
            }
            is SkinAndHairProfileAction.AnswerSelected -> viewModelScope.launch(
                block = AnswerSelectionTask(this, action.answer, null, 9)
            )
        }
    }
}
