/*
 * Holds a decoded reply with a review id and an editable flag. OwnReviewProductResponseSerializer
 * builds it and passes a seen bitmask that init checks; both elements are required, so seen must
 * equal 0x3 (bits 0 and 1).
 */
package app.review4

import app.serialization3.Serializable

@Serializable
public class OwnReviewProductResponse(
    seen: Int,
    reviewId: String?,
    editable: Boolean,
) {
    public val reviewId: String
    public val editable: Boolean

    init {
        // throws when a required element was not decoded
        if ((seen and 0x3) != 0x3) {
            x80.i.h(seen, 0x3, OwnReviewProductResponseSerializer.descriptor)
        }
        this.reviewId = reviewId!!
        this.editable = editable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OwnReviewProductResponse) {
            return false
        }
        if (reviewId != other.reviewId) {
            return false
        }
        return editable == other.editable
    }

    /**
     * Combines the two fields with the usual 31 multiplier; for reviewId "a" (hash 97) and
     * editable true (Boolean hash 1231) the result is 97*31+1231 = 4238.
     */
    override fun hashCode(): Int {
        var result = reviewId.hashCode()
        result = result * 31 + editable.hashCode()
        return result
    }

    override fun toString(): String =
        "OwnReviewProductResponse(reviewId=$reviewId, editable=$editable)"

    public companion object
}
