/*
 * Holds one user's product review as decoded by ProductReviewResponseSerializer. The required mask
 * 0x3cb (binary 1111001011) sets bits 0, 1, 3, 6, 7, 8 and 9. So reviewId, userName, rating,
 * profile, recommended, createdAt and updatedAt must be present, while userAvatar, header and text
 * (bits 2, 4 and 5) may be missing.
 */
package app.review4

import app.review.profile.UserReviewProfile
import java.time.OffsetDateTime
import app.serialization3.Serializable

@Serializable
public class ProductReviewResponse(
    seen: Int,
    reviewId: String?,
    userName: String?,
    userAvatar: String?,
    rating: Int,
    header: String?,
    text: String?,
    profile: UserReviewProfile?,
    recommended: Boolean,
    createdAt: OffsetDateTime?,
    updatedAt: OffsetDateTime?,
) {
    public val reviewId: String
    public val userName: String
    public val userAvatar: String?
    public val rating: Int
    public val header: String?
    public val text: String?
    public val profile: UserReviewProfile
    public val recommended: Boolean
    public val createdAt: OffsetDateTime
    public val updatedAt: OffsetDateTime

    init {
        // throws when a required element was not decoded
        if ((seen and 0x3cb) != 0x3cb) {
            x80.i.h(seen, 0x3cb, ProductReviewResponseSerializer.descriptor)
        }
        this.reviewId = reviewId!!
        this.userName = userName!!
        // optional elements fall back to null when absent
        this.userAvatar = if ((seen and 0x4) == 0) null else userAvatar
        this.rating = rating
        this.header = if ((seen and 0x10) == 0) null else header
        this.text = if ((seen and 0x20) == 0) null else text
        // profile, createdAt and updatedAt are required elements decoded with non-null
        // serializers, so for input from the serializer their !! is reached only after the mask
        // check has confirmed they were set.
        this.profile = profile!!
        this.recommended = recommended
        this.createdAt = createdAt!!
        this.updatedAt = updatedAt!!
    }

    /**
     * Compares all ten fields and uses OffsetDateTime's own equals. Two reviews at the same
     * instant but with different offsets are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductReviewResponse) {
            return false
        }
        if (reviewId != other.reviewId) {
            return false
        }
        if (userName != other.userName) {
            return false
        }
        if (userAvatar != other.userAvatar) {
            return false
        }
        if (rating != other.rating) {
            return false
        }
        if (header != other.header) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (profile != other.profile) {
            return false
        }
        if (recommended != other.recommended) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        if (updatedAt != other.updatedAt) {
            return false
        }
        return true
    }

    /**
     * Nullable fields add 0 when null, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = reviewId.hashCode()
        result = result * 31 + userName.hashCode()
        result = result * 31 + (userAvatar?.hashCode() ?: 0)
        result = result * 31 + rating.hashCode()
        result = result * 31 + (header?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + profile.hashCode()
        result = result * 31 + recommended.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + updatedAt.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductReviewResponse(reviewId=$reviewId, userName=$userName, userAvatar=$userAvatar, " +
            "rating=$rating, header=$header, text=$text, profile=$profile, " +
            "recommended=$recommended, createdAt=$createdAt, updatedAt=$updatedAt)"

    public companion object
}
