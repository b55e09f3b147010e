package app.profile.data

/**
 * Equal only when userId and both lists match element by element.
 */
data class SHProfileTipsEntity(
    val userId: String,
    val steps: List<UiText>,
    val advice: List<UiText>,
)
