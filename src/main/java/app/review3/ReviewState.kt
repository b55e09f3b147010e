package app.review3

import app.text2.TextSource
import product.ui.SimpleProductItemUi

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
    /**
     * This hand-written toString replaces the generated one, so a new property is left out unless
     * it is added here. It prints under the label "State" and includes reviewMessage verbatim.
     */
    override fun toString(): String =
        "State(toolbarTitleText=$toolbarTitleText, sendButtonText=$sendButtonText, " +
            "isNeedToShowButtonPrefix=$isNeedToShowButtonPrefix, product=$product, rating=$rating, " +
            "isRecommended=$isRecommended, reviewMessage=$reviewMessage, " +
            "leftReviewMessageCharCount=$leftReviewMessageCharCount, shareMyProfile=$shareMyProfile, " +
            "isShampoo=$isShampoo, isSending=$isSending, isReviewLoading=$isReviewLoading, " +
            "isProductLoading=$isProductLoading)"
}
