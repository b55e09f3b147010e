package app.domain.hair

import app.questionnaire.HairAnswerIcon

/** A hair-questionnaire question with its answers as stored, before StepDispatcher (step 24) maps it to the UI. */
data class RawHairQuestion(
    val question: Question,
    val answers: List<Answer>,
) {
    data class Question(
        val questionId: String,
        val title: String,
        val subTitle: String?,
        val level: Int,
    )

    data class Answer(
        val answerGlobalId: AnswerGlobalId,
        val title: String,
        val subTitle: String?,
        val icon: HairAnswerIcon?,
        val selected: Boolean,
        val level: Level,
    )

    /** An answer's id together with its question's id. */
    data class AnswerGlobalId(val answerId: String, val questionId: String)

    /** An answer's level within its question. */
    data class Level(val value: Int)
}
