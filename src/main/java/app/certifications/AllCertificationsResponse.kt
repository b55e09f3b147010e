/*
 * Serializable model of one certification entry. It maps the JSON keys cert_id, name, description
 * and icon onto string properties under a fixed serial name.
 */
package app.certifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.certifications.AllCertificationsResponse")
data class AllCertificationsResponse(
    @SerialName("cert_id") val certificationId: String,
    @SerialName("name") val name: String,
    @SerialName("description") val description: String,
    @SerialName("icon") val iconUrl: String,
)
