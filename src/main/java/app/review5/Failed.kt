/*
 * Carries a failure as a HitPointerData value, holding a nullable review id and the
 * isNetworkException flag; equality, hashing and toString use both fields.
 */
package app.review5

/**
 * Failure result, with the review id if there is one.
 */
class Failed(
    val reviewId: String?,
    val isNetworkException: Boolean,
) : HitPointerData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failed) return false

        if (isNetworkException != other.isNetworkException) return false
        if (reviewId != other.reviewId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isNetworkException.hashCode()
        // A null reviewId adds 0 after the flag's hash is multiplied by 31, for example 31 *
        // false.hashCode() + 0.
        result = result * 31 + (reviewId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Failed(isNetworkException=$isNetworkException, reviewId=$reviewId)"
    }
}
