package app.profile.data

/**
 * A question of the skin and hair questionnaire as stored on the device.
 */
data class ProfileQuestionEntity(
    val questionId: String,
    val title: String,
    val subTitle: String?,
    val multiplyChoice: Boolean,
    val level: Int,
    val genderDivisionOrdinal: List<Int>,
)
