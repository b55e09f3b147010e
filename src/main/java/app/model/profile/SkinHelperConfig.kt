package app.model.profile

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

// Both fields must be present when decoding; the defaults only serve the no-arg constructor.
@Serializable
data class SkinHelperConfig(
    @Required val model: String = "gpt-4o-mini",
    @Required val temperature: Float = 0.7f,
)
