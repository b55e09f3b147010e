package app.serializers2

import kotlinx.serialization.Serializable

/**
 * The saved skin and hair profile as GET skin-profile returns it: the answer ids of each question, under the
 * keys that [PeltaViaProfileUpdateRequest] posts them with.
 */
@Serializable
data class PeltaViaFullProfileResponse(
    val skinType: List<String> = emptyList(),
    val sex: List<String> = emptyList(),
    val age: List<String> = emptyList(),
    val skinConcern: List<String> = emptyList(),
    val skinGoal: List<String> = emptyList(),
    val hairType: List<String> = emptyList(),
    val pregnancy: List<String>? = null,
)
