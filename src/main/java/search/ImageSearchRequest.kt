/*
 * Holds one image search: its id, the image bytes and a Route. equals and hashCode compare the
 * bytes by content and leave out priorityRequest, so requests that differ only in route are equal.
 */
package search

import app.analytics.Route

data class ImageSearchRequest(
    val searchUuid: String,
    val image: ByteArray,
    val priorityRequest: Route,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageSearchRequest

        if (searchUuid != other.searchUuid) return false
        if (!image.contentEquals(other.image)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchUuid.hashCode()
        result = 31 * result + image.contentHashCode()
        return result
    }
}
