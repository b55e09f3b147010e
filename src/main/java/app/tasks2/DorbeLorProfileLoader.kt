/*
 * Turns the skin-and-hair profile repository's data into app models. Remote fetches are reshaped
 * into questionnaire and profile objects. Local reads acquire an SQL query, pass it with a
 * callable to CoroutinesRoom.execute and hand the rows to mapper functions; the boolean given to
 * execute says whether the work runs inside a Room transaction. No state is kept between calls,
 * and each method looks up the DAO from the repository afresh.
 */
package app.tasks2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import app.data.PeltaViaQueryCallable
import app.data.PeltaViaTransaction
import app.mappers.mapAnswers
import app.mappers.mapQuestions
import app.mappers.mapSelectedAnswers
import app.profile.data.ProfileTipsEntity
import app.questionnaire.Answer
import app.questionnaire.AnswerDescription
import app.questionnaire.AnswerGlobalId
import app.questionnaire.AnswerGlobalLevel
import app.questionnaire.AnswerId
import app.questionnaire.AnswerTitle
import app.questionnaire.CombinationHair
import app.questionnaire.CurlyHair
import app.questionnaire.Dandruff
import app.questionnaire.DryHair
import app.questionnaire.DyedHair
import app.questionnaire.Gender
import app.questionnaire.HairLoss
import app.questionnaire.HairType
import app.questionnaire.NormalHair
import app.questionnaire.OilyHair
import app.questionnaire.Question
import app.questionnaire.QuestionDescription
import app.questionnaire.QuestionId
import app.questionnaire.QuestionTitle
import app.questionnaire.Questions
import app.questionnaire.PeltaViaProfileSimplified
import app.questionnaire.PeltaViaTips
import app.tasks.bindLong
import app.util.AppHelpers
import app.work.PeltaViaWriteTask

class DorbeLorProfileLoader(
    private val repository: SkinProfileRepository
) {
    /**
     * Runs the write task inside a Room transaction, so its changes commit together or not at all.
     */
    suspend fun refreshQuestions() {
        val dao = repository.localDataSource.dao
        CoroutinesRoom.execute(dao.db, true, PeltaViaWriteTask(dao, 5))
    }

    /**
     * withTransaction suspends until the transaction block finishes, and an exception inside it
     * rolls the transaction back.
     */
    suspend fun refreshQuestionAnswers() {
        val dao = repository.localDataSource.dao
        dao.db.withTransaction(PeltaViaTransaction(dao, 0))
    }

    /**
     * Copies the seven profile lists in the same order. The skin and hair tips come from the
     * response rather than the profile and are paired into one PeltaViaTips.
     */
    suspend fun loadSkinProfile() = repository.dataSource.fetchPeltaViaProfile().map { response ->
        val profile = response.profile
        PeltaViaProfileSimplified(
            profile.skinTypes,
            profile.skinConcerns,
            profile.skinSensitivities,
            profile.ageGroups,
            profile.lifestyles,
            profile.hairTypes,
            profile.hairConcerns,
            PeltaViaTips(response.skinTips, response.hairTips)
        )
    }

    /**
     * Each question's index becomes its level, and each answer's index within that question
     * becomes the answer's level, so the source order decides AnswerGlobalLevel. For example, the
     * third answer of the second question gets (1, 2).
     */
    suspend fun loadQuestions() = repository.dataSource.fetchQuestions().map { questions ->
        questions.mapIndexed { questionLevel, questionResponse ->
            val question = Question(
                questionLevel,
                QuestionId(questionResponse.id),
                QuestionTitle(questionResponse.title),
                questionResponse.description?.let { QuestionDescription(it) },
                // The last question only applies to women
                if (questions.last() == questionResponse) {
                    // The match is by equality with the list's final element, so with six
                    // questions only the one at level 5 is limited to FEMALE.
                    listOf(Gender.FEMALE)
                } else {
                    listOf(Gender.MALE, Gender.FEMALE)
                },
                questionResponse.isMultipleChoice
            )
            val answers = questionResponse.answers.mapIndexed { answerLevel, answerResponse ->
                // Only answers of the hair question (level 5) carry a hair type
                val hairType: HairType? = if (questionLevel == 5) {
                    // Unknown ids map to null, and the same ids at any other level also yield
                    // null. For example, "oily_hair" at level 5 gives OilyHair, but at level 3 it
                    // gives null.
                    when (answerResponse.id) {
                        "dyed_hair" -> DyedHair
                        "curly_hair" -> CurlyHair
                        "combination_hair" -> CombinationHair
                        "normal_hair" -> NormalHair
                        "dry_hair" -> DryHair
                        "oily_hair" -> OilyHair
                        "hair_loss" -> HairLoss
                        "dandruff" -> Dandruff
                        else -> null
                    }
                } else {
                    null
                }
                Answer(
                    AnswerGlobalId(AnswerId(answerResponse.id), QuestionId(questionResponse.id)),
                    AnswerTitle(answerResponse.title),
                    answerResponse.description?.let { AnswerDescription(it) },
                    hairType,
                    AnswerGlobalLevel(questionLevel, answerLevel),
                    false
                )
            }
            Questions(question, answers)
        }
    }

    /**
     * Reads every stored answer row outside a transaction; the first acquireQuery argument is 0
     * because this SQL has no placeholders.
     */
    suspend fun loadAnswers() = repository.localDataSource.dao.let { dao ->
        val query = AppHelpers.acquireQuery(0, "SELECT * FROM answers_skin_and_hair_profile")
        // A new CancellationSignal is made on each call and passed to execute; nothing in this
        // class cancels it.
        val signal = CancellationSignal()
        mapAnswers(CoroutinesRoom.execute(dao.db, false, signal, PeltaViaQueryCallable(dao, query, 11)))
    }

    suspend fun loadSelectedAnswers() = repository.localDataSource.dao.let { dao ->
        val query = AppHelpers.acquireQuery(
            1,
            "\n        SELECT answer.question_id, answer.answer_id, answer.title, answer.question_level, answer.is_selected\n        FROM answers_skin_and_hair_profile answer\n        WHERE is_selected = ?\n        ORDER BY answer.question_level\n    "
        )
        // is_selected = ? is the only placeholder, which matches the count of 1 given to
        // acquireQuery; the value returned here is what execute receives as its signal.
        val signal = bindLong(query, 1, 1)
        // Runs inside a transaction, and the rows reach mapSelectedAnswers already ordered by
        // question_level.
        mapSelectedAnswers(CoroutinesRoom.execute(dao.db, true, signal, PeltaViaQueryCallable(dao, query, 10)))
    }

    suspend fun loadTips(): PeltaViaTips? {
        val dao = repository.localDataSource.dao
        val query = AppHelpers.acquireQuery(0, "SELECT * FROM tips_skin_and_hair_profile")
        val signal = CancellationSignal()
        val tips: ProfileTipsEntity? =
            CoroutinesRoom.execute(dao.db, false, signal, PeltaViaQueryCallable(dao, query, 13))
        // Returns null when the tips query yields no entity; otherwise it copies the entity's skin
        // and hair tips.
        return tips?.let { PeltaViaTips(it.skinTips, it.hairTips) }
    }

    suspend fun loadStoredQuestions() = repository.localDataSource.dao.let { dao ->
        val query = AppHelpers.acquireQuery(
            0,
            "\n        SELECT * FROM questions_skin_and_hair_profile\n        ORDER BY level\n    "
        )
        val signal = CancellationSignal()
        // Rows are ordered by level and read inside a transaction before mapQuestions converts
        // them.
        mapQuestions(CoroutinesRoom.execute(dao.db, true, signal, PeltaViaQueryCallable(dao, query, 4)))
    }
}
