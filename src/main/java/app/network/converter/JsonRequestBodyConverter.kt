package app.network.converter

import app.settings.codec.Converter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

/**
 * Converts a request body object to a [RequestBody] using Moshi.
 * @property adapter JsonAdapter<Any> - The adapter for Moshi.
 */
class JsonRequestBodyConverter(
    private val adapter: JsonAdapter<Any>,
) : Converter<Any, RequestBody> {

    /**
     * Converts [value] to a [RequestBody] with JSON MediaType.
     *
     * @param value The object to convert.
     * @return The converted [RequestBody].
     */
    override fun convert(value: Any): RequestBody {
        // Moshi writes the JSON into this in-memory buffer first, so the whole body exists before
        // the request is built.
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        // This reads and drains the buffer. The body is labelled UTF-8 to match the bytes Moshi
        // writes.
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    private companion object {
        /**
         * MediaType for JSON with UTF-8 encoding.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
