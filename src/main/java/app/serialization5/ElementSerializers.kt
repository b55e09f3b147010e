package app.serialization5

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral

/*
 * The serializers that BaseValue's and RenderableValue's annotations name: kotlinx.serialization.json's
 * JsonElementSerializer and JsonPrimitiveSerializer for this package's element tree (BaseValue = JsonElement,
 * RenderableValue = JsonPrimitive, JsonLiteral). They hand on to the library's own JSON decoder and encoder: a
 * decoded library literal becomes a JsonLiteral here, and back. NullValue (JsonNull) is not built (its
 * JsonNullSerializer has another serializer interface's shape), so a null element is refused.
 */

/** BaseValue's serializer (kotlinx's JsonElementSerializer); the built tree holds literals only. */
object BaseValueSerializer : td0.a_2<BaseValue> {
    override fun a(): SerialDescriptor = JsonElement.serializer().descriptor

    override fun c(decoder: Decoder): BaseValue = fromLibrary(requireJson(decoder).decodeJsonElement())

    override fun d(encoder: Encoder, value: BaseValue) = writeElement(encoder, value)
}

/** RenderableValue's serializer (kotlinx's JsonPrimitiveSerializer). */
object ProfileResultListener : td0.a_2<RenderableValue> {
    override fun a(): SerialDescriptor = JsonPrimitive.serializer().descriptor

    override fun c(decoder: Decoder): RenderableValue {
        val element = requireJson(decoder).decodeJsonElement()
        if (element !is JsonPrimitive) throw SerializationException("Unexpected JSON element, expected JsonPrimitive, had ${element::class}")
        return fromLibrary(element) as RenderableValue
    }

    override fun d(encoder: Encoder, value: RenderableValue) = writeElement(encoder, value)
}

private fun requireJson(decoder: Decoder): JsonDecoder =
    decoder as? JsonDecoder ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")

private fun fromLibrary(element: JsonElement): BaseValue = when (element) {
    is JsonPrimitive -> if (element === JsonNull) throw SerializationException("Unexpected JSON null: NullValue is not built") else JsonLiteral(element.content, element.isString)
    else -> throw SerializationException("Unexpected JSON element ${element::class}: only literals are held here")
}

private fun writeElement(encoder: Encoder, value: BaseValue) {
    val json = encoder as? JsonEncoder ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")
    when (value) {
        is JsonLiteral -> json.encodeJsonElement(if (value.isString) JsonPrimitive(value.content) else JsonUnquotedLiteral(value.content))
        else -> throw SerializationException("Unexpected element ${value::class}")
    }
}
