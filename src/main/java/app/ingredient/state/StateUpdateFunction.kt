/*
 * Bundles six state-update functions behind one Function1, and kind picks which one invoke runs,
 * using the captured value and flag fixed at construction. Kinds 0, 1, 2 and 4 and the fallback
 * branch take the current state as arg and return a copy with some fields replaced. Those are the
 * history screen's favorite shimmer and item, the whole rating screen built from a product, the
 * pull-to-refresh flag, product utils, and question answers. Kind 3 instead appends one byte,
 * URL-encoded, to a captured StringBuilder and returns Unit. Each branch casts arg and captured to
 * the types it expects, so pairing a kind with the wrong values throws ClassCastException.
 */
package app.ingredient.state

import collectionutils.toImmutableList
import common.riskLevel
import history.HistoryItemType
import productHistory.HistoryScreenState
import ingredientdata.HazardLevel
import product3.FullProduct
import product3.SafetyScore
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
import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.DalmeZoRatingStateUi
import app.dalmezo.WithRatingState
import app.productui2.ProductUtils
import productutilsui.ProductUtilsState
import productviewmodel.ProductViewModel
import app.questions.QuestionState
import recommendationui.toCardModel
import scoremapping.toScoreUi
import product.ui.LoadingScore
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.sync.SortComparator
import app.text2.FromResourceFormat
import app.text2.TextResourceSource
import app.preview.ColorPalette
import urlencoding.alphabetBytes
import urlencoding.extraSafeBytes
import urlencoding.percentEncode

// Several state-update lambdas in one class; kind selects which one runs.
class StateUpdateFunction : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 4 each have their own branch in invoke; every other value falls through to the
     * question-state branch.
     */
    val kind: Int
    val captured: Any?
    val flag: Boolean

    /**
     * The two constructors take the same three values in a different order, so callers can pass
     * either captured or flag first; both set the fields identically.
     */
    constructor(captured: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.captured = captured
        this.flag = flag
    }

    constructor(flag: Boolean, captured: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.captured = captured
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: captured must be a HistoryItemType, and flag becomes the shimmer switch
                // on the favorite button.
                val historyItemType = captured as HistoryItemType
                val currentState = arg as HistoryScreenState
                return currentState.copy(
                    isNeedToShowShimmerAnimationOnFavoriteButton = flag,
                    historyItemType = historyItemType
                )
            }
            1 -> {
                // Kind 1: flag true gives the loading variant, which sets only favorite, image and
                // score, names, and a LoadingState rating; every field not passed keeps its
                // DalmeZoRatingStateUi default. Flag false builds the complete screen.
                val fullProduct = captured as FullProduct
                val productItem = fullProduct.productItem
                val isFavorite = fullProduct.isFavorite
                val currentState = arg as DalmeZoRatingScreenState
                // The outline icon is used whenever the product is not a favorite, in both
                // branches.
                val defaultFavoritesRes = R.drawable.ic_favorite_outline
                if (flag) {
                    val favoriteStateUi = FavoriteStateUi(
                        favoriteResId = if (isFavorite) R.drawable.ic_favorite_filled_no_shadow else defaultFavoritesRes,
                        favoriteLabelTextColor = if (isFavorite) ColorPalette.favoriteActive else ColorPalette.favoriteInactive
                    )
                    val productImage = productItem.image
                    val productRating = productItem.productRating
                    val imageAndScoreUi = ProductImageAndScoreUi(
                        imageUrl = productImage.imageUrl ?: "",
                        score = productRating?.toScoreUi() ?: LoadingScore.Default
                    )
                    return currentState.copy(
                        dalmeZoRatingStateUi = DalmeZoRatingStateUi(
                            favoriteStateUi = favoriteStateUi,
                            showLoading = true,
                            imageAndScoreUi = imageAndScoreUi,
                            productName = productItem.productName,
                            brandName = productItem.brandName,
                            latestUserRating = LoadingState
                        )
                    )
                } else {
                    // The favorite icon and label color are picked the same way as in the loading
                    // branch.
                    val isFavoriteDrawableResId = if (isFavorite) {
                        R.drawable.ic_favorite_filled_no_shadow
                    } else {
                        defaultFavoritesRes
                    }
                    val btnColor = if (isFavorite) ColorPalette.favoriteActive else ColorPalette.favoriteInactive

                    val favoriteStateUi = FavoriteStateUi(
                        favoriteResId = isFavoriteDrawableResId,
                        favoriteLabelTextColor = btnColor
                    )
                    val productImage = productItem.image
                    val productRating = productItem.productRating
                    // The user's own rating is read only in the full branch, where it feeds
                    // latestUserRating.
                    val rating = productItem.userRating
                    val imageAndScoreUi = ProductImageAndScoreUi(
                        imageUrl = productImage.imageUrl ?: "",
                        score = productRating?.toScoreUi() ?: LoadingScore.Default
                    )
                    // All certifications are shown once at least one belongs to the brand.
                    val certificationsUi = fullProduct.brandCertifications
                        .takeIf { certifications -> certifications.filter { it.belongsToBrand }.isNotEmpty() }
                        ?.sortedWith(SortComparator(5))
                        ?.map { ProductCertificationsUi(it.icon, it.belongsToBrand) }
                        .orEmpty()
                        .toImmutableList()
                    // An intermittent SafetyScore wins over the about text and gives
                    // ProductAboutUi(null, 2). Otherwise non-empty about text gives type 1, and an
                    // empty or null about gives no section.
                    val aboutUi = when {
                        productRating is SafetyScore && productRating.isIntermittent -> ProductAboutUi(null, 2)
                        !productItem.about.isNullOrEmpty() -> ProductAboutUi(productItem.about, 1)
                        else -> null
                    }
                    // Each ingredient keeps its id and title. ANALYZING ingredients also get the
                    // mystery-ingredient title resource. isModerateRiskOrHigher is true for
                    // DANGER, MODERATE_RISK and LOW_RISK, and false for NO_RISK and ANALYZING.
                    val ingredients = fullProduct.ingredients.map { ingredient ->
                        val safeIngredient = if (ingredient.riskLevel() == HazardLevel.ANALYZING) {
                            R.string.product_ingredient_mystery_ingredient
                        } else null
                        ProductIngredientUi(
                            id = ingredient.ingredientId,
                            title = ingredient.title,
                            safeTitleRes = safeIngredient,
                            isModerateRiskOrHigher = ingredient.riskLevel() != HazardLevel.NO_RISK && ingredient.riskLevel() != HazardLevel.ANALYZING,
                            risk = when (ingredient.riskLevel()) {
                                // The when is exhaustive over HazardLevel and maps each level to
                                // the IngredientRisk of the same meaning, so adding a level forces
                                // a new arm here.
                                HazardLevel.DANGER -> IngredientRisk.HAZARDOUS
                                HazardLevel.MODERATE_RISK -> IngredientRisk.MODERATE_RISK
                                HazardLevel.LOW_RISK -> IngredientRisk.LOW_RISK
                                HazardLevel.NO_RISK -> IngredientRisk.NO_RISK
                                HazardLevel.ANALYZING -> IngredientRisk.ANALYZING
                            }
                        )
                    }.sortedWith(SortComparator(2))

                    // takeWhile keeps only the leading run before the first NO_RISK entry in the
                    // order SortComparator(2) produced, so an entry after a NO_RISK one is not
                    // counted here.
                    val riskIngredients =
                        ingredients.takeWhile { it.risk != IngredientRisk.NO_RISK }
                    // The preview always holds at least four ingredients.
                    val currentIngredientsList =
                        if (riskIngredients.size < 4) ingredients.take(4) else riskIngredients
                    // Example: with 10 ingredients and 2 leading risky ones, the preview is the
                    // first 4, restNumber is 6, and the formatted count text receives 6. A
                    // restNumber of 1 or 0 both pick the single-item text.
                    val restNumber = ingredients.size - currentIngredientsList.size
                    val noMoreRiskText = if (restNumber > 1) {
                        FromResourceFormat(
                            R.string.product_ingredient_group_no_more_risk_count,
                            listOf(ingredients.size - currentIngredientsList.size)
                        )
                    } else {
                        TextResourceSource(
                            R.string.product_ingredient_group_no_more_risk_count_single
                        )
                    }
                    // The list stays expanded if it already was, and is forced open when the
                    // preview already holds every ingredient; for example, 3 ingredients make a
                    // 3-item preview. The previous button is hidden only for an intermittent
                    // SafetyScore.
                    val ingredientsStateUi = ProductIngredientsStateUi(
                        ingredientsWithRiskPreview = currentIngredientsList.toImmutableList(),
                        ingredientsWithRisk = ingredients.toImmutableList(),
                        isIngredientsExpanded = currentState.dalmeZoRatingStateUi.ingredientsStateUi.isIngredientsExpanded || currentIngredientsList.size == ingredients.size,
                        noMoreRiskText = noMoreRiskText,
                        isNeedToShowPreviousButton = productRating !is SafetyScore || !productRating.isIntermittent,
                    )

                    // Only the first four recommendations become cards; fewer are passed through
                    // as they are.
                    val recommendations = fullProduct.recommendations
                        .take(4)
                        .map { it.toCardModel() }
                        .toImmutableList()
                    val userRatingValue = rating?.value
                    // A present user rating always shows as WithRatingState. When it is absent, an
                    // intermittent SafetyScore gives NoneState and any other score gives
                    // NoReviewsYetState.
                    val latestUserRating = if (productRating is SafetyScore && productRating.isIntermittent) {
                        if (userRatingValue != null) {
                            WithRatingState(
                                latestUserRating = userRatingValue
                            )
                        } else {
                            NoneState
                        }
                    } else {
                        if (userRatingValue != null) {
                            WithRatingState(
                                latestUserRating = userRatingValue
                            )
                        } else {
                            NoReviewsYetState
                        }
                    }
                    // Unlike the loading branch, this fills certifications, about, ingredients and
                    // recommendations and sets showLoading to false.
                    return currentState.copy(
                        dalmeZoRatingStateUi = DalmeZoRatingStateUi(
                            favoriteStateUi = favoriteStateUi,
                            showLoading = false,
                            imageAndScoreUi = imageAndScoreUi,
                            productName = productItem.productName,
                            brandName = productItem.brandName,
                            certificationsUi = certificationsUi,
                            aboutUi = aboutUi,
                            ingredientsStateUi = ingredientsStateUi,
                            recommendations = recommendations,
                            latestUserRating = latestUserRating
                        )
                    )
                }
            }
            2 -> {
                // Kind 2 takes the rating UI from vm.currentState() rather than from arg and
                // changes only showPullToRefresh. Whatever arg's own dalmeZoRatingStateUi held is
                // replaced, and a current state of another type throws on the cast.
                val vm = captured as ProductViewModel
                val showRefresh = flag
                val currentState = arg as DalmeZoRatingScreenState
                val ratingState = vm.currentState() as DalmeZoRatingScreenState
                return currentState.copy(
                    dalmeZoRatingStateUi = ratingState.dalmeZoRatingStateUi.copy(
                        showPullToRefresh = showRefresh
                    )
                )
            }
            3 -> {
                // Kind 3 handles one byte per call, so bytes must be applied in order to build the
                // encoded string. Bytes in either table are appended as the character with the
                // same code. A space becomes '+' only when flag is set, and every other byte goes
                // through percentEncode.
                val out = captured as StringBuilder
                val byte = arg as Byte
                if (alphabetBytes.contains(byte) || extraSafeBytes.contains(byte)) {
                    out.append(byte.toInt().toChar())
                } else if (flag && byte == ' '.code.toByte()) {
                    out.append('+')
                } else {
                    out.append(percentEncode(byte))
                }
                // Unit is returned because this branch works only through the captured
                // StringBuilder.
                return Unit
            }
            4 -> {
                // Kind 4 copies positionally, passing flag as the first parameter and the captured
                // ProductUtils as the second, so it depends on the parameter order of
                // ProductUtilsState.copy.
                val safetyUtils = captured as ProductUtils
                val item = arg as ProductUtilsState
                return item.copy(
                    flag,
                    safetyUtils
                )
            }
            else -> {
                // Fallback: captured is the list of selected answers. It becomes the questions'
                // answers, and flag sets addNewProduct.
                @Suppress("UNCHECKED_CAST")
                val selectedAnswers = captured as ArrayList<Any?>
                val state = arg as QuestionState
                val immutableAnswers = selectedAnswers.toImmutableList()
                return state.copy(
                    questionsUi = state.questionsUi.copy(answers = immutableAnswers),
                    addNewProduct = flag
                )
            }
        }
    }
}
