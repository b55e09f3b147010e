package app.profile.data

/**
 * An answer of the skin and hair questionnaire as stored on the device.
 */
data class ProfileAnswerEntity(
    val answerId: String,
    val questionId: String,
    val title: String,
    val subTitle: String?,
    val level: Int,
    val questionLevel: Int,
    val icon: String?,
    val isSelected: Boolean,
)
