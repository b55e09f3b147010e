/*
 * Holds the thumbnail URL, title and description shown for one certification.
 */
package certification2

data class AllCertificationsDataUi(
    val thumbnailUrl: String,
    val title: String,
    val description: String
)
