package app.effects3

import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.DalmeZoRatingStateUi
import app.dalmezo.FavoriteStateUi
import app.dalmezo.IngredientRisk
import app.dalmezo.LoadingState
import app.dalmezo.NoReviewsYetState
import app.dalmezo.NoneState
import app.dalmezo.ProductAboutUi
import app.dalmezo.ProductCertificationsUi
import app.dalmezo.ProductImageAndScoreUi
import app.dalmezo.ProductIngredientUi
import app.dalmezo.ProductIngredientsStateUi
import app.dalmezo.RecommendationRequest
import app.dalmezo.WithRatingState
import app.community6.UiUtils
import app.dispatch4.toItemType
import app.match.result.LoadingResult
import app.match.result.LoadingSkinType
import app.preview.ColorPalette
import app.text2.FromResourceFormat
import app.text2.TextResourceSource
import app.ui.layout.ProductTab
import app.user.UserAvatar
import hazard.HazardLevel
import ingredient.match.ProductMatchHeaderUi
import kotlinx.collections.immutable.toImmutableList
import product.recommendation.ProductRecommendationUi
import product.ui.BadScoreState
import product.ui.ExcellentScoreState
import product.ui.GoodScoreState
import product.ui.HeadersMap
import product.ui.LoadingScore
import product.ui.PoorScoreState
import product3.Bad
import product3.Excellent
import product3.FullProduct
import product3.Good
import product3.ItemStatus
import product3.Poor
import product3.ProductItem
import product3.ProductState
import product3.SafetyScore
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/*
 * The product details page's state reducers that ProductViewModel calls inside setState (each sets the State fields
 * its name says; those with no field in this version's State leave it as it is), and the mapping of a fetched
 * product into the page's state (StateUpdateFunction), after the first commit's app.ingredient.state
 * .StateUpdateFunction kind 1 under this version's field names.
 */

/** The id of the fetched product, as the view model reads it. */
val ProductItem.id: String get() = productId.value

/**
 * The fetched [fullProduct] as the page shows it: its favourite, image and safety score, names, the brand's
 * certifications (all of them once one belongs to the brand, the brand's first), the about text, the ingredient
 * summary (by name: the leading run up to the first no-risk one, at least four, then all), up to four
 * recommendations and the latest user rating. [isFromHistory] (a refresh from history) builds the loading
 * placeholder: favourite, image, score and names, the rest left at its defaults.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DalmeZoRatingScreenState.StateUpdateFunction(
    isFromHistory: Boolean,
    fullProduct: FullProduct,
    productItem: ProductItem,
    id: String,
): DalmeZoRatingScreenState {
    val favorite = favoriteStateUi(fullProduct.isFavorite)
    val rating = productItem.productRating
    val imageAndScore = ProductImageAndScoreUi(
        imageUrl = productItem.image.imageUrl?.value ?: "",
        // A product that is not a cosmetic has no safety score: its block says so.
        score = if (productItem.isNotCosmetics) LoadingScore(ColorPalette.intermittentScoreColor, 0, R.string.product_item_non_cosmetics_title, false)
            else rating?.toScoreState() ?: LoadingScore.INSTANCE,
    )
    if (isFromHistory) {
        return copy(
            dalmeZoRatingStateUi = DalmeZoRatingStateUi(
                favorite = favorite,
                isLoading = true,
                productImageAndScoreUi = imageAndScore,
                productName = productItem.productName.value,
                brandName = productItem.brandName.value,
                userReviewType = LoadingState.INSTANCE,
            )
        )
    }
    val intermittent = rating is SafetyScore && rating.isIntermittent
    val certifications = fullProduct.brandCertifications
        .takeIf { all -> all.any { it.belongsToBrand } }
        ?.sortedBy { !it.belongsToBrand }
        ?.map { ProductCertificationsUi(it.icon, it.belongsToBrand) }
        .orEmpty()
    val about = when {
        intermittent -> ProductAboutUi(inbuiltText = R.string.safety_score_analyzing_title)
        !productItem.about?.value.isNullOrEmpty() -> ProductAboutUi(text = productItem.about!!.value)
        else -> null
    }
    val ingredients = fullProduct.ingredients.map { ingredient ->
        val risk = ingredient.score.toRisk()
        val analyzing = risk == IngredientRisk.ANALYZING
        ProductIngredientUi(
            ingredient.ingredientId,
            ingredient.name,
            if (analyzing) R.string.product_ingredient_mystery_ingredient else null,
            !analyzing && risk != IngredientRisk.NO_RISK, // as the first commit's kind 1: only a risky one opens
            risk,
        )
    }.sortedBy { it.title }
    // By name, as the first commit's StateUpdateFunction (kind 1, SortComparator mode 2) sorts them: the preview is the leading run up to
    // the first no-risk ingredient, and holds at least four.
    val risky = ingredients.takeWhile { it.risk != IngredientRisk.NO_RISK }
    val preview = if (risky.size < 4) ingredients.take(4) else risky
    val rest = ingredients.size - preview.size
    val moreText = if (rest > 1) {
        FromResourceFormat(R.string.product_ingredient_group_no_more_risk_count, listOf(rest))
    } else {
        TextResourceSource(R.string.product_ingredient_group_no_more_risk_count_single)
    }
    val ingredientsState = ProductIngredientsStateUi(
        collapsedIngredients = preview.toImmutableList(),
        expandedIngredients = ingredients.toImmutableList(),
        isIngredientsExpanded = dalmeZoRatingStateUi.ingredientsState.isIngredientsExpanded || preview.size == ingredients.size,
        moreButtonText = moreText,
        showVelroVioButton = !intermittent,
    )
    val userRating = productItem.userRating?.value
    val review = when {
        userRating != null -> WithRatingState(userRating)
        intermittent -> NoneState.INSTANCE
        else -> NoReviewsYetState.INSTANCE
    }
    return copy(
        dalmeZoRatingStateUi = DalmeZoRatingStateUi(
            favorite = favorite,
            isLoading = false,
            productImageAndScoreUi = imageAndScore,
            productName = productItem.productName.value,
            brandName = productItem.brandName.value,
            certificationsList = certifications.toImmutableList(),
            about = about,
            ingredientsState = ingredientsState,
            recommendationList = fullProduct.recommendations.take(4).map { UiUtils.toCardModel(it) }.toImmutableList(),
            userReviewType = review,
        )
    )
}

/** The page's heart: filled in the active colour for a favourite, else outlined. */
fun favoriteStateUi(isFavorite: Boolean): FavoriteStateUi = FavoriteStateUi(
    if (isFavorite) R.drawable.ic_favorite_filled_no_shadow else R.drawable.ic_favorite_outline,
    if (isFavorite) ColorPalette.favoriteActive else ColorPalette.favoriteInactive,
)

/** The product's favourite was toggled: the heart shows the stored one ([isFavorite]). */
fun DalmeZoRatingScreenState.onFavoriteChanged(isFavorite: Boolean): DalmeZoRatingScreenState =
    copy(dalmeZoRatingStateUi = dalmeZoRatingStateUi.copy(favorite = favoriteStateUi(isFavorite)))

/** A product's safety score as the page's score block shows it (its category's colour and text), null for none. */
fun ItemStatus.toScoreState(): HeadersMap? {
    if (this !is SafetyScore) return null
    val score = ratingScore
    return when (score) {
        is Excellent -> ExcellentScoreState(score.productScoreValue, isIntermittent)
        is Good -> GoodScoreState(score.productScoreValue, isIntermittent)
        is Poor -> PoorScoreState(score.productScoreValue, isIntermittent)
        is Bad -> BadScoreState(score.productScoreValue, isIntermittent)
        else -> null
    }
}

private fun HazardLevel.toRisk(): IngredientRisk = when (this) {
    HazardLevel.DANGER -> IngredientRisk.HAZARDOUS
    HazardLevel.MODERATE_RISK -> IngredientRisk.MODERATE_RISK
    HazardLevel.LOW_RISK -> IngredientRisk.LOW_RISK
    HazardLevel.NO_RISK -> IngredientRisk.NO_RISK
    HazardLevel.ANALYZING -> IngredientRisk.ANALYZING
}

/** The match tab's header for [product]: the user's [userAvatar], the product's image, the match still loading. */
object CertificationState {
    fun isNotSet(product: FullProduct, userAvatar: UserAvatar): ProductMatchHeaderUi = ProductMatchHeaderUi(
        userAvatar.toItemType(),
        LoadingResult.INSTANCE,
        product.productItem.image.imageUrl?.value ?: "",
        LoadingSkinType.INSTANCE,
    )
}

/** The brand certification dialog of the page: whether it shows, and the certificate it shows. */
data class ProductCertificateDialogUi(
    val certificationDialogVisible: Boolean = false,
    val certificateInfoUiState: Any? = null,
)

/** A tab of the page was picked. */
fun DalmeZoRatingScreenState.onProductTabSelected(productTab: ProductTab): DalmeZoRatingScreenState =
    copy(selectedProductTab = productTab)

/** The match help was asked for: this version's State has no help field, so it stays. */
fun DalmeZoRatingScreenState.onProductMatchHelpRequested(): DalmeZoRatingScreenState = this

/** Recommendations are loading: the list is emptied until they come. */
@Suppress("UNUSED_PARAMETER")
fun DalmeZoRatingScreenState.onRecommendationsLoading(request: RecommendationRequest): DalmeZoRatingScreenState =
    copy(dalmeZoRatingStateUi = dalmeZoRatingStateUi.copy(recommendationList = emptyList<ProductRecommendationUi>().toImmutableList()))

/** The pending request was cancelled: no field of this version's State tracks it, so it stays. */
fun DalmeZoRatingScreenState.onCancelRequest(): DalmeZoRatingScreenState = this

/** A recommendation was picked: no field of this version's State holds the pick, so it stays. */
@Suppress("UNUSED_PARAMETER")
fun DalmeZoRatingScreenState.onProductSelected(recommendation: ProductRecommendationUi): DalmeZoRatingScreenState = this

/** The questionnaire was asked for: no field of this version's State holds it, so it stays. */
fun DalmeZoRatingScreenState.onOpenQuestionnaireRequested(): DalmeZoRatingScreenState = this

/** The skin helper was asked for: no field of this version's State holds it, so it stays. */
@Suppress("UNUSED_PARAMETER")
fun DalmeZoRatingScreenState.onSkinHelperRequested(request: Any?): DalmeZoRatingScreenState = this

/** The dialog part of a product state the view model collects on each emission: this version's has none. */
class ProductDialogUiState(private val state: ProductState) {
    /** Collects the dialog's effects for [productId]: there are none in this version's product state. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun collectEffects(productId: String) = Unit
}

val ProductState.productDialogUiState: ProductDialogUiState get() = ProductDialogUiState(this)

/**
 * The page's scroll progress as the view model reads it (the first commit's app.header.HeaderController, another
 * version's header, stays out): the page reports its list's scroll ([onScrolled]): 0 at its top, above 0 once scrolled.
 */
class ProductScrollableProgressHandler {
    private val progress = kotlinx.coroutines.flow.MutableStateFlow(0)

    val safetyRatingJob: kotlinx.coroutines.flow.Flow<Int> get() = progress

    /** The page's list scrolled to [offset] (0 at its top). */
    fun onScrolled(offset: Int) {
        progress.value = offset
    }
}
