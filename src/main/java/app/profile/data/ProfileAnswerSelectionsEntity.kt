package app.profile.data

/**
 * One selection row of the questionnaire: a position, the answer and question ids, and whether
 * the answer is selected.
 */
data class ProfileAnswerSelectionsEntity(
    val level: Int,
    val answerId: String,
    val questionId: String,
    val isSelected: Boolean,
)
