package certification

/** Stored certification label of a brand or product. */
data class CertificationEntity(
    val certId: String,
    val name: String,
    val description: String,
    val iconUrl: String,
)
