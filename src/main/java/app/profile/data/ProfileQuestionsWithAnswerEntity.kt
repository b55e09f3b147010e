package app.profile.data

/** A stored questionnaire question with its answers, in the order they were read. */
data class ProfileQuestionsWithAnswerEntity(
    val question: ProfileQuestionEntity,
    val answers: List<ProfileAnswerEntity>,
)
