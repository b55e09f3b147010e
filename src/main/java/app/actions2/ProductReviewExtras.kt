/*
 * Puts product id, review id and rating into a passed builder under fixed keys; the rating goes in
 * by indexed assignment.
 */
package app.actions2
import z7.b
import z7.a

class ProductReviewExtras(
    @JvmField val productId: String,
    @JvmField val reviewId: String,
    @JvmField val rating: Double,
) : Function1<z7.g_2, Unit> {
    override fun invoke(builder: z7.g_2) {
        builder.b("PRODUCT_ID_EXTRA", productId)
        builder.b("REVIEW_ID_EXTRA", reviewId)
        builder.a["PRODUCT_RATING_EXTRA"] = rating
    }
}
