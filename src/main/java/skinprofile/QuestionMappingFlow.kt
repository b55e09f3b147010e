package skinprofile

import app.quiz2.QuestionsCount
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0: the questions (a list of app.questionnaire.Questions) as the immutable list the state holds. */
class QuestionMappingFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { questions ->
        when (kind) {
            0 -> collector.emit((questions as List<*>).toImmutableList())
            else -> throw AssertionError(kind)
        }
    }
}

/** The number of questions the questionnaire's load gives (QuestionsCount's value). */
val QuestionsCount.value: Int get() = count
