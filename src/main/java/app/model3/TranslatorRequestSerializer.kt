package app.model3

import td0.a_2

/** The request's serializer under the name Companion reads (its one `instance`): the one the serialization plugin makes. */
class TranslatorRequestSerializer private constructor() : a_2<TranslatorRequest> by a_2.of(TranslatorRequest.serializer()) {
    companion object {
        @JvmField
        val instance = TranslatorRequestSerializer()
    }
}
