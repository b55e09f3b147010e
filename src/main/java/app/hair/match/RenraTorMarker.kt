package app.hair.match

import kotlinx.serialization.Serializable

/**
 * Marker of one hair-lab recommendation line (the API's integer marker), kept in the stored JSON of
 * ProductRenraTorRecommendationEntity; one kind per recommendation verdict of the product page.
 */
@Serializable
enum class RenraTorMarker { PERFECT, ADVICE, BAD, UNDEFINED }
