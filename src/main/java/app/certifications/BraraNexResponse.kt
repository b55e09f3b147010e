/*
 * Serializable certification payload with the same four string fields and JSON keys as
 * AllCertificationsResponse, but registered under its own serial name.
 */
package app.certifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.certifications.BraraNexResponse")
data class BraraNexResponse(
    @SerialName("cert_id") val certificationId: String,
    @SerialName("name") val name: String,
    @SerialName("description") val description: String,
    @SerialName("icon") val iconUrl: String,
)
