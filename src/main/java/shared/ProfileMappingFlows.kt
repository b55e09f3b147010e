package shared

import app.profile.data.ProfileAnswerEntity
import app.questionnaire.AnswerSelection
import interactor.toAnswer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The questionnaire view model's row mappings (R8-merged map operators, told apart by [kind]) over the answer rows
 * that dao.AnswersQueryCallable reads: kind 14 maps answer entities to the app's answers, kind 10 groups
 * [AnswerSelection] rows by question, keeping their order.
 */
class RowMappingFlow(private val upstream: Flow<List<Any>>, private val kind: Int) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) = upstream.collect { rows ->
        collector.emit(
            when (kind) {
                14 -> rows.map { (it as ProfileAnswerEntity).toAnswer() }
                10 -> rows.map { it as AnswerSelection }.groupBy { it.id.questionId }.values.toList()
                else -> throw AssertionError(kind)
            }
        )
    }
}

/**
 * Kind 1: the "sex" question's answers (the upstream) as their selections (AnswerSelection), so that the questions are
 * read again when that question is stored or its answer changes, and not on other answers' changes.
 */
class AnswerMappingFlow(private val upstream: Flow<List<Any>>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { answers ->
        when (kind) {
            1 -> {
                collector.emit(answers.map { (it as app.questionnaire.Answer).let { answer -> AnswerSelection(answer.id, answer.isSelected) } })
            }
            else -> throw AssertionError(kind)
        }
    }
}

/** Kind 23: for each question (answer selections grouped by question, in level order), whether an answer is selected. */
class ProfileMappingFlow(private val upstream: Flow<List<Any>>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { groups ->
        when (kind) {
            23 -> collector.emit(groups.map { group -> (group as List<*>).any { (it as AnswerSelection).isSelected } }.toImmutableList())
            else -> throw AssertionError(kind)
        }
    }
}

/** The view model's collectors (kinds 24: the questions, 26: the selections): each value goes to [downstream] as it is. */
class MappingCollector(private val downstream: FlowCollector<*>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = when (kind) {
        24, 26 -> (downstream as FlowCollector<Any?>).emit(value)
        else -> throw AssertionError(kind)
    }
}

/**
 * Kind 1: the questionnaire is left before its end (run on the repository's dispatcher, so it comes after the answers
 * stored so far). The answers stay stored for the next run; the answer is whether they still wait to be sent.
 */
class ProfileCloseTask(
    private val repository: SkinAndHairProfileRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = when (kind) {
        1 -> repository.preferences.getBoolean(SkinAndHairProfileRepositoryImpl.PARAMS_UPDATE_NEEDED, false)
        else -> throw AssertionError(kind)
    }
}
