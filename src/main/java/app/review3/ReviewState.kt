/*
 * Immutable snapshot of the review form: toolbar and send-button texts, the product under review,
 * star rating, recommendation flag, and message text with its remaining character count. It also
 * holds sending, review-loading and product-loading flags that are kept apart from one another. A
 * no-argument constructor builds the blank starting form.
 */
package app.review3

import app.text2.TextSource
import product.ui.SimpleProductItemUi
import product.ui.ProductImageUi
import app.text2.FromString

/**
 * As a data class it is changed through copy, so each edit gives a new snapshot rather than
 * changing this one.
 */
data class ReviewState(
    val toolbarTitleText: TextSource,
    val sendButtonText: TextSource,
    val isNeedToShowButtonPrefix: Boolean,
    val product: SimpleProductItemUi,
    val rating: Float,
    val isRecommended: Boolean,
    val reviewMessage: String,
    val leftReviewMessageCharCount: Int,
    val shareMyProfile: Boolean,
    val isShampoo: Boolean,
    val isSending: Boolean,
    val isReviewLoading: Boolean,
    val isProductLoading: Boolean,
) {
    /** The empty form the write / edit review screen starts from (UserReviewViewModel): no stars, 400 characters left. */
    constructor() : this(
        FromString(""), FromString(""), false, SimpleProductItemUi("", "", ProductImageUi()), 0f, false, "", 400,
        false, false, false, false, false,
    )

    /**
     * Prints all thirteen fields in declaration order under the label State, so a new field shows
     * up here only if it is added by hand.
     */
    override fun toString(): String =
        "State(toolbarTitleText=$toolbarTitleText, sendButtonText=$sendButtonText, " +
            "isNeedToShowButtonPrefix=$isNeedToShowButtonPrefix, product=$product, rating=$rating, " +
            "isRecommended=$isRecommended, reviewMessage=$reviewMessage, " +
            "leftReviewMessageCharCount=$leftReviewMessageCharCount, shareMyProfile=$shareMyProfile, " +
            "isShampoo=$isShampoo, isSending=$isSending, isReviewLoading=$isReviewLoading, " +
            "isProductLoading=$isProductLoading)"
}
