package app.certification

/**
 * Certification entity.
 *
 * The identifier is a **string**.
 */
data class Certification(
    /** Unique identifier. */
    val certId: String,
    /** Display name. */
    val name: String,
    /** Description. */
    val description: String,
    /** Icon. */
    val icon: String,
)
