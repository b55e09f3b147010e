/*
 * Base for Ktor content bodies: the content type defaults to null and the headers to EmptyHeaders,
 * while each subclass must report its length as a boxed Long.
 */
package app.content;

import io.ktor.http.ContentType;
import io.ktor.http.EmptyHeaders;
import io.ktor.http.Headers;

public abstract class ContentBody {
    public ContentType getPayloadInfo() {
        return null;
    }

    public Headers getDefaultHeaders() {
        return EmptyHeaders.INSTANCE;
    }

    public abstract Long getContentLength();
}
