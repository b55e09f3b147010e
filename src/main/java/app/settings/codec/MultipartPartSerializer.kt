/*
 * Adds the value to the request builder's multipart body as a part when it is non-null; a null
 * value adds nothing.
 */
package app.settings.codec

import okhttp3.MultipartBody
import params.DbUtil

object MultipartPartSerializer : DbUtil() {
    override fun writeValue(builder: HttpRequestBuilder, value: Any?) {
        val part = value as MultipartBody.Part?
        if (part != null) {
            builder.multipartBuilder.addPart(part)
        }
    }
}
