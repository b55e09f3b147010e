package app.model.rating

import kotlinx.serialization.KSerializer

/** The response's serializer under the name Companion reads: the one the serialization plugin makes. */
object CurrentMysteryProductResponseSerializer :
    KSerializer<CurrentMysteryProductResponse> by CurrentMysteryProductResponse.serializer()

/** The response's serializer under the name Companion3 reads: the one the serialization plugin makes. */
object MysteryProductPushAnswerResponseSerializer :
    KSerializer<MysteryProductPushAnswerResponse> by MysteryProductPushAnswerResponse.serializer()
