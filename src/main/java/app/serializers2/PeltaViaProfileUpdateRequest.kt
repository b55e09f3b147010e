/*
 * Serializable request of string-list fields. Each list defaults to empty, except pregnancy, which
 * defaults to null.
 */
package app.serializers2

import kotlinx.serialization.Serializable

@Serializable
data class PeltaViaProfileUpdateRequest(
    val skinType: List<String> = emptyList(),
    val sex: List<String> = emptyList(),
    val age: List<String> = emptyList(),
    val skinConcern: List<String> = emptyList(),
    val skinGoal: List<String> = emptyList(),
    val hairType: List<String> = emptyList(),
    val pregnancy: List<String>? = null,
)
