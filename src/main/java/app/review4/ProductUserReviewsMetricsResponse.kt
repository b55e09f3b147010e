/*
 * Holds review metrics for a product: a Double rating, two Int counts and a list of Ints. All four
 * are required, so init demands seen == 0xf. The companion's childSerializers array supplies the
 * list serializer that ProductUserReviewsMetricsResponseSerializer reads at index 3.
 */
package app.review4

import app.serialization3.KSerializer
import app.serialization3.Serializable
import xd0.IntSerializer

@Serializable
public class ProductUserReviewsMetricsResponse(
    seen: Int,
    rating: Double,
    total: Int,
    recommended: Int,
    ratingsGroups: List<Int>?,
) {
    public val rating: Double
    public val total: Int
    public val recommended: Int
    public val ratingsGroups: List<Int>

    init {
        // throws when a required element was not decoded
        if ((seen and 0xf) != 0xf) {
            x80.i.h(seen, 0xf, ProductUserReviewsMetricsResponseSerializer.descriptor)
        }
        this.rating = rating
        this.total = total
        this.recommended = recommended
        this.ratingsGroups = ratingsGroups!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductUserReviewsMetricsResponse) {
            return false
        }
        // compareTo follows Double.compare's total order, so two NaN ratings count as equal and
        // 0.0 differs from -0.0, which agrees with rating.hashCode.
        if (rating.compareTo(other.rating) != 0) {
            return false
        }
        if (total != other.total) {
            return false
        }
        if (recommended != other.recommended) {
            return false
        }
        if (ratingsGroups != other.ratingsGroups) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = rating.hashCode()
        result = result * 31 + total.hashCode()
        result = result * 31 + recommended.hashCode()
        result = result * 31 + ratingsGroups.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductUserReviewsMetricsResponse(rating=$rating, total=$total, recommended=$recommended, " +
            "ratingsGroups=$ratingsGroups)"

    /**
     * The array has one slot per element and only slot 3 is filled. The serializer casts and
     * !!-dereferences that slot, so it must stay set and stay at index 3.
     */
    public companion object {
        // only the list element needs its own serializer
        public val childSerializers: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>?>(4).also {
                it[3] = xd0.c_2(IntSerializer, 0)
            }
    }
}
