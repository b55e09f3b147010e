package app.profile.data

/** The care steps and advices stored for a user (each list kept as one pipe-separated column). */
data class ProfileTipsEntity(
    val userId: String,
    val steps: List<String>,
    val advice: List<String>,
)
