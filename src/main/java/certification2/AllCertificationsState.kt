/*
 * UI state holding every certification entry to display, in list order.
 */
package certification2

data class AllCertificationsState(
    val allCertifications: List<AllCertificationsDataUi>
)
