/*
 * Supplies sample product and review data through a companion object, so callers read it without
 * an instance. Star groups, a product with metrics and several Review variants are built once when
 * the companion initialises, and reviewItemsPreview combines them into one list. Counts,
 * percentages, ids and relative dates come from Random and differ between runs.
 */
package app.productreview

import app.bridge.AppComponent
import app.bridge.HairAge
import app.bridge.HairProfile
import app.bridge.HairType
import app.bridge.SkinGoal
import app.bridge.SkinProfile
import app.bridge.SkinType
import app.editor.commands.LayoutUtils
import product.ui.ProductImageUi
import product.ui.SimpleProductItemUi
import app.rows.ProductRowCollection
import app.rowutils.toProductRowCollection
import app.text2.DeerAvatar
import app.text2.FromString
import app.util.AppHelpers
import app.util4.MatchRange
import kotlin.random.Random

abstract class ReviewPreviews {
  /**
   * Properties initialise top to bottom, so reviewGroups must stay above productPreview, and both
   * previews must stay above reviewItemsPreview, or those reads would see null.
   */
  companion object {
    // Star groups in descending order
    private val reviewGroups: ProductRowCollection = buildList {
      // Each position gets a percent in [0, 1) and a count from 0 to 469, since nextInt excludes
      // its upper bound.
      for (position in 1..5) {
        add(
          Group(
            groupPosition = position.toString(),
            percent = Random.nextDouble(0.0, 1.0).toFloat(),
            groupReviewCount = Random.nextInt(0, 470).toString()
          )
        )
      }
    }.asReversed().toProductRowCollection()

    /**
     * A one-element sequence joins to the formatted string unchanged; loadingReviewPreview and
     * reviewPreview share this text.
     */
    private val reviewText: ReviewTextUi = ReviewTextUi(
      text = sequenceOf(LayoutUtils.formatSequence(MatchRange(0), AppHelpers.items.size, 20, " ", 62)).joinToString(" "),
      reviewTextTranslationType = SeeTranslationState.seeTranslation,
      isLoading = false,
      isCollapsed = false
    )

    /**
     * trim removes the trailing space of the cut-off sentence; the hair and skin previews use this
     * collapsed text.
     */
    private val collapsedReviewText: ReviewTextUi = ReviewTextUi(
      text = "I purchased this oil a while back, and it seems they've changed the formula since then. While the new version still has a pleasant scent, I ".trim(),
      reviewTextTranslationType = SeeTranslationState.seeTranslation,
      isLoading = false,
      isCollapsed = true
    )

    val productPreview: Product = Product(
      id = Random.nextInt().toString(),
      isLoading = true,
      simpleProductItem = SimpleProductItemUi(
        "The Ultimate Glycolic and Lactic Infused Serum Concentrate",
        "Radiant Aura Cosmetics",
        ProductImageUi(),
      ),
      metrics = MetricsUi(
        rating = 5f,
        reviewCount = FromString("470 reviews"),
        recommendationPercent = FromString("100%"),
        group = reviewGroups),
    )

    /**
     * Has a fixed "1h ago" date and uses one string for both id and productId.
     */
    val loadingReviewPreview: Review = Review(
      id = "_Loading_APPEND_1",
      isLoading = true,
      productId = ProductId("_Loading_APPEND_1"),
      user = UserUi(
        name = "Name Surname",
        avatar = DeerAvatar,
        profile = AppComponent
      ),
      rating = 5f,
      reviewText = reviewText,
      isRecommended = true,
      date = FromString("1h ago"),
    )

    /**
     * Template for the list rows; its day count, from 1 to 99, is drawn once, so every copy shows
     * the same date.
     */
    val reviewPreview: Review = Review(
      id = "_None_1",
      isLoading = true,
      productId = ProductId("_Hair_1"),
      user = UserUi(
        name = "Namenamenamename SurnameSurname",
        avatar = DeerAvatar,
        profile = AppComponent
      ),
      rating = 5f,
      reviewText = reviewText,
      isRecommended = true,
      date = FromString("${Random.nextInt(1, 100)}d ago"),
    )

    private val hairReviewPreview: Review = Review(
      id = "_Hair_1",
      isLoading = true,
      productId = ProductId("_Hair_1"),
      user = UserUi(
        name = "Name Surname",
        avatar = DeerAvatar,
        profile = HairProfile(HairAge.B_51_60, HairType.COMBINATION)
      ),
      rating = 5f,
      reviewText = collapsedReviewText,
      isRecommended = true,
      date = FromString("${Random.nextInt(1, 100)}d ago"),
    )

    private val skinReviewPreview: Review = Review(
      id = "_Skin_1",
      isLoading = true,
      productId = ProductId("_Skin_1"),
      user = UserUi(
        name = "Name Surname",
        avatar = DeerAvatar,
        profile = SkinProfile(HairAge.B_51_60, SkinType.DRY, SkinGoal.PIGMENT)
      ),
      rating = 5f,
      reviewText = collapsedReviewText,
      isRecommended = true,
      date = FromString("${Random.nextInt(1, 100)}d ago"),
    )

    /**
     * Index 0 adds the product and indices 1 to 20 add reviewPreview copies with ids "1" to "20",
     * so the 21 rows have distinct ids.
     */
    val reviewItemsPreview: ProductRowCollection = buildList<ListItem> {
      (0..20).forEach { index ->
        when (index) {
          0 -> add(productPreview)
          else -> add(reviewPreview.copy(id = index.toString()))
        }
      }
    }.toProductRowCollection()
  }
}
