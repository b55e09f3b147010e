/*
 * Runs one of two suspend jobs for PeltaViaEditViewModel, chosen by index. Index 0 queries the
 * edited question, joins it with the repository's answers and hands the result to a collector tied
 * to the view model. Any other index saves the options of the current PeltaViaEditState and emits
 * EditCompleted. Both paths read outer at call time, so its questionId or state must be set before
 * invoke runs.
 */
package app.network5

import answers.AnswerKey
import app.questionnaire.AnswerSelection

import callbacks.ViewModelCallback

import collectors.CallbackCollector

import errors.ViewModelErrorHandler

import fd0.g0_2

import profile.ProfileCombiner

import profiledao.SkinProfileDaoImpl
import profiledao.SkinProfileQueryCallable

import profiledata.MappedFlow
import profiledata.QuestionCollector
import profiledata.SkinProfileRepositoryImpl

import skinandhairstate.EditCompleted
import skinandhairstate.PeltaViaEditState

class AnswerSaveSuspendLambda(
    val outer: PeltaViaEditViewModel,
    val index: Int
) : suspend (g0_2) -> Unit {

    /**
     * The scope argument is unused; only index picks the branch, so every index other than 0 takes
     * the save path.
     */
    override suspend fun invoke(scope: g0_2) {
        when (index) {
            0 -> {
                // Observe the edited question together with its answers and feed them to the view model
                val interactor = outer.interactor
                val questionId = outer.questionId
                // This cast, and the DAO cast below, throw ClassCastException when the interactor
                // or local source holds another implementation.
                val repository = interactor.repository as SkinProfileRepositoryImpl
                val localSource = repository.localSource
                val dao = localSource.dao as SkinProfileDaoImpl
                val query = a8.t_2.n(
                    1,
                    "\n        SELECT * FROM questions_skin_and_hair_profile\n        WHERE question_id = ?\n    "
                )
                // Binds questionId to the single ? placeholder, which is position 1 in the SELECT
                // above.
                query.l(1, questionId)
                // The answers table is listed beside the questions table the SELECT reads, so both
                // names travel with the query callable.
                val questionFlow = uv.e_2.E(
                    dao.database as h7.t_2,
                    true,
                    arrayOf("answers_skin_and_hair_profile", "questions_skin_and_hair_profile"),
                    SkinProfileQueryCallable(dao, query, 1)
                )
                val profileFlow = fb0.h_2.O(MappedFlow(questionFlow, 12), repository.ioDispatcher)
                val answersFlow = repository.answersFlow()
                val combinedFlow = fb0.h_2.O(
                    fb0.h_2.I(tc.c_2(profileFlow, answersFlow, ProfileCombiner(3, null, 24))),
                    interactor.dispatcher
                )
                val errorHandler = ViewModelErrorHandler(outer, null, 14)
                val callback = ViewModelCallback(outer, 26)
                val collector = QuestionCollector(26, CallbackCollector(callback, 10), outer)
                combinedFlow.b(id0.w0_2(collector, errorHandler, 0))
            }
            else -> {
                // Save the selected answers, then move the question index and close the editor
                val interactor = outer.interactor
                // Each read casts currentState() again, so a state that is not PeltaViaEditState
                // throws before anything is saved.
                val questionId = (outer.currentState() as PeltaViaEditState).question.info.id
                val options = (outer.currentState() as PeltaViaEditState).question.options
                val answers = options.map { option ->
                    AnswerSelection(AnswerKey(option.answer.id, option.answer.text), option.selected)
                }
                interactor.saveAnswers(questionId, answers)
                // questionNumber is one-based: a question numbered 3 gives index 2.
                val questionIndex = (outer.currentState() as PeltaViaEditState).questionNumber.toInt() - 1
                interactor.updateQuestionIndex(questionIndex)
                interactor.finishEditing()
                // The effect goes out only after the three interactor calls return; the edit
                // screen pops its navigator when it collects effects.
                outer.sendEffect(EditCompleted)
            }
        }
    }
}
