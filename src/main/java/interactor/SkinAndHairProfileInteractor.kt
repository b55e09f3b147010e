package interactor

import androidx.work.OneTimeWorkRequestBuilder
import app.error.ErrorMessageFailure
import app.profile.data.ProfileAnswerEntity
import app.profile.data.ProfileQuestionEntity
import app.questionnaire.Answer
import app.questionnaire.AnswerDescription
import app.questionnaire.AnswerGlobalId
import app.questionnaire.AnswerGlobalLevel
import app.questionnaire.AnswerIcon
import app.questionnaire.AnswerId
import app.questionnaire.AnswerTitle
import app.questionnaire.Gender
import app.questionnaire.Question
import app.questionnaire.QuestionDescription
import app.questionnaire.QuestionId
import app.questionnaire.QuestionLevel
import app.questionnaire.QuestionTitle
import app.questionnaire.Questions
import app.quiz2.QuestionsCount
import app.state5.WorkerProvider
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.UpdatePeltaViaProfileWorker
import dao.getQuestions
import dao.updateSelections
import androidx.room.CoroutinesRoom
import app.questionnaire.PeltaViaProfileParameterInfo
import app.questionnaire.PeltaViaProfileSimplified
import app.questionnaire.PeltaViaTips
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import profile.PendingState
import profile.SkinAndHairProfileRepository
import shared.SkinAndHairProfileRepositoryImpl
import workerinput.workerInputData

/**
 * The skin & hair questionnaire's interactor (the analyzer reads it as profile.SkinAndHairProfileSync): loads
 * the questions into Room (GET skin-profile/questions, kept while stored), stores the answers the user picks, and once
 * the questionnaire is done sends the profile through UpdatePeltaViaProfileWorker (worker 61, POST skin-profile) under
 * the unique work name the analyzer watches.
 */
class SkinAndHairProfileInteractor(
    @JvmField val repository: SkinAndHairProfileRepository,
    @JvmField val workManagerProvider: WorkerProvider,
    @JvmField val ioDispatcher: CoroutineDispatcher,
) {
    private val dao get() = (repository as SkinAndHairProfileRepositoryImpl).localDataSource.dao

    private val pending = MutableStateFlow(PendingState.Other)

    /** How the analyzer opens the profile details when it is done (pushed over it, or in its place). */
    val pendingState: StateFlow<PendingState> = pending.asStateFlow()

    /**
     * The number of questions: with [useStored], the stored questionnaire's when one is stored; otherwise (or with none
     * stored) the questionnaire is fetched and stored first. A failed fetch, or an empty questionnaire, is a failure.
     */
    suspend fun loadProfile(useStored: Boolean): Result<QuestionsCount> = runCatching {
        val stored = if (useStored) withContext(ioDispatcher) { dao.getQuestions() } else emptyList()
        if (stored.isNotEmpty()) {
            QuestionsCount(stored.size)
        } else {
            val fetched = repository.getQuestionsAndAnswers() as List<*>
            if (fetched.isEmpty()) throw ErrorMessageFailure("Questions is empty")
            QuestionsCount(fetched.size)
        }
    }

    private val selecting = Mutex()

    /** Stores the selection of [answers] (one question's) as the user left them; stores run one at a time, in call order. */
    suspend fun selectAnswers(questionId: QuestionId, answers: List<Answer>) = selecting.withLock {
        withContext(ioDispatcher) { dao.updateSelections(questionId.value, answers.associate { it.id.answerId.value to it.isSelected }) }
    }

    /**
     * The answers of the question at [index] (of the stored questionnaire) are final: the profile is marked as changed
     * since it was last sent (UpdatePeltaViaProfileWorker clears the mark once it is sent).
     */
    suspend fun saveAnswers(index: Int) = withContext(ioDispatcher) {
        val impl = repository as SkinAndHairProfileRepositoryImpl
        if (index in dao.getQuestions().indices) {
            impl.preferences.edit().putBoolean(SkinAndHairProfileRepositoryImpl.PARAMS_UPDATE_NEEDED, true).apply()
        }
    }

    /** The stored question [questionId] with its answers and its number in the questionnaire (1 for the first), or null. */
    suspend fun getQuestion(questionId: String): Pair<Questions, Int>? = withContext(ioDispatcher) {
        val questions = dao.getQuestions()
        val index = questions.indexOfFirst { it.questionId == questionId }
        if (index == -1) return@withContext null
        val answers = dao.getAnswers().filter { it.questionId == questionId }.map { it.toAnswer() }
        Questions(questions[index].toQuestion(), answers) to index + 1
    }

    /** Stores an edited question's answers and sends the profile again (saved here, then by worker 61). */
    suspend fun saveEditedAnswers(question: Questions) {
        selectAnswers(question.question.id, question.answers)
        saveAnswers(question.question.level.value)
        sync()
    }

    /** Sends the stored profile: enqueues UpdatePeltaViaProfileWorker under its unique name, replacing a waiting one. */
    fun sync() {
        workManagerProvider.workManager.enqueueUnique(
            UPDATE_WORK_NAME,
            OneTimeWorkRequestBuilder<DelegatingWorker>().setInputData(workerInputData(UpdatePeltaViaProfileWorker::class)).build(),
        )
    }

    /** Called once the analyzer is done: the next questionnaire run starts from the default pending state. */
    suspend fun awaitReadyAndSync() {
        pending.emit(PendingState.Other)
    }

    /**
     * The stored profile for its details screen: the selected answers by question and the tips the backend
     * sent for it (none until it is sent), again each time the answers or the tips change.
     */
    val profile: Flow<PeltaViaProfileSimplified> get() = CoroutinesRoom.createFlow(
        dao.database, false, arrayOf("answers_skin_and_hair_profile", "tips_skin_and_hair_profile"),
        Callable {
            val selected = dao.getSelectedAnswers().groupBy({ it.questionId }, { PeltaViaProfileParameterInfo(AnswerId(it.answerId), AnswerTitle(it.title)) })
            val tips = dao.getTips(SkinAndHairProfileRepositoryImpl.TIPS_KEY)
            fun of(question: String) = selected[question].orEmpty()
            PeltaViaProfileSimplified(
                of("skinType"), of("sex"), of("age"), of("skinConcern"), of("skinGoal"), of("hairType"), selected["pregnancy"],
                PeltaViaTips(tips?.first.orEmpty(), tips?.second.orEmpty()),
            )
        },
    ).flowOn(ioDispatcher)

    /** Saves the profile from its details screen: sends it (see [sync]). */
    operator fun invoke(): Flow<Unit> = flow { emit(sync()) }

    companion object {
        /** The unique work name of the profile's send (the analyzer watches it). */
        const val UPDATE_WORK_NAME = "UpdateDorbeLorProfileWorker"
    }
}

internal fun ProfileQuestionEntity.toQuestion() = Question(
    QuestionId(questionId),
    QuestionTitle(title),
    subTitle?.let { QuestionDescription(it) },
    QuestionLevel(level),
    multiplyChoice,
    genderDivisionOrdinal.map { Gender.entries[it] },
)

internal fun ProfileAnswerEntity.toAnswer() = Answer(
    AnswerGlobalId(AnswerId(answerId), QuestionId(questionId)),
    AnswerTitle(title),
    subTitle?.let { AnswerDescription(it) },
    icon?.let { AnswerIcon(it) },
    AnswerGlobalLevel(questionLevel, level),
    isSelected,
)
