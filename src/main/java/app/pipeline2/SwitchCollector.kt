/*
 * Converts each upstream value into another value and passes it to the delegate. The `selector` is
 * fixed at construction, and `emit` uses it to pick exactly one branch. Most branches map domain
 * models to UI state: match explanations, profile setting cells, search screen states, detection
 * boxes and WorkManager `WorkInfo` lists. Other branches only filter and forward the same object,
 * and selector 9 routes a nested flow through `collectFrom`. The only state is the two constructor
 * fields, so calls may come in any order. Each branch casts `value` to its expected type, so a
 * value of the wrong type throws `ClassCastException`.
 */
package app.pipeline2

import app.util.AppHelpers
import app.tasks2.SuspendMapper
import recommendation.Recommendation
import app.error.NetworkException
import app.catalog.BaseCatalog
import app.catalog.EmptyCatalog
import app.catalog.LoadingCatalog
import app.catalog.NoResultsCatalog
import app.catalog.NotLoadedCatalog
import app.catalog.ProductsByQuery
import app.catalog.ProductsByRecent
import app.catalog.ProductsError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util3.AwaitAllHelper
import app.questionnaire.Age
import app.questionnaire.HairType
import app.questionnaire.Pregnancy
import app.questionnaire.Sex
import app.questionnaire.SkinConcern
import app.questionnaire.SkinGoal
import app.questionnaire.SkinType
import app.questionnaire.PeltaViaProfile
import app.util4.SkinCareUtils
import app.ui.base.ShowError
import app.environment.EnvironmentReady
import app.environment.EnvironmentState
import app.profile.ProfileSettingCellUi
import app.profile.QuestionType
import app.text2.FromString
import app.text2.TextResourceSource
import app.user.LoggedIn
import app.user.UserIdentity
import app.lifecycle2.LifecycleState
import app.list.EmptyState
import app.list.HeaderItem
import app.list.LoadingState
import app.list.NoResultsState
import app.list.NotLoadedState
import app.list.QueryProduct
import app.list.RecentHeader
import app.list.RecentProduct
import app.list.SearchItemsState
import app.list.SearchProductUi
import app.list.SearchUiState
import app.match.HitOrMiss
import app.match.Match
import app.match.NotMatch
import app.match.Idle
import app.productmatch.ProductMatchTypeExplanationState
import home.MatchTypeIngredientInfo
import app.dalmezo.AnimationRunner
import app.community6.UiUtils
import app.di.modules.DiModuleFunction
import app.productui2.AbstractUntypedDecoder
import app.ui.compose6.IngredientFlow
import product.ingredient.ProductMatchTypeIngredientState
import app.match.HitOrMiss.INSTANCE as IngredientHitOrMiss
import app.match.Idle.INSTANCE as IngredientIdle
import app.match.Match.INSTANCE as IngredientMatch
import app.match.NotMatch.INSTANCE as IngredientNotMatch
import app.belnolin.merge.MergeItem
import app.favorite.ui.FavoriteLabel
import app.favorite.ui.FavoriteState
import app.favorite.ui.NotFavoriteState
import app.favorite.ui.ProductItem
import app.favorite.ui.MysteryProductItem
import product.ui.MysteryProductItemUi
import app.product2.GeneralErrorDialog
import app.product2.NetworkErrorDialog
import product3.ProductBase
import product3.Hair
import product3.Skin
import app.product3.ProductListItem
import product3.Mystery
import product3.Product
import product3.ProductId
import product3.ProductFullTextSearchQuery
import product3.Tag
import ingredient.match.HitOrMissResult.HIT_OR_MISS as ClosedStatus
import ingredient.match.MatchFoundResult.MATCH as DeniedStatus
import ingredient.match.NotMatchResult.NOT_MATCH as RemoteStatus
import ingredient.match.UnsupportedResult.UNSUPPORTED as LocalStatus
import product3.ProductSkinMatchTypeTagName
import product3.ProductMatchExplanation
import app.questionnaire.QuestionId
import app.text2.HtmlText
import detection.DetectionOutcome as DetectionResult
import detection.NoDetection
import detection.result.BoundingBoxResult
import results.BoxResult
import app.results.NoBox
import app.results.BoxState
import history.HistorySegment
import app.history.tab.HistoryFirst
import app.history.tab.HistorySecond
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Transforms each upstream value according to [selector] and forwards the result to [delegate].
 */
class SwitchCollector(
    val delegate: FlowCollector<Any?>,
    val selector: Int,
) : FlowCollector<Any?> {

    /**
     * Selector 9 routes here when the upstream value is itself a Flow; the delegate and that flow
     * are passed to `AwaitAllHelper.collectInto`, so whatever it produces reaches the delegate,
     * not this collector's own `emit`.
     */
    suspend fun collectFrom(flow: Flow<Any?>) {
        AwaitAllHelper.collectInto(delegate, flow)
    }

    /**
     * Selector 28 routes here. Each `ProductListItem` becomes one `FavoriteLabel`, and the
     * finished collection is emitted once per upstream list.
     */
    private suspend fun mapScanResults(value: Any?) {
        // This is an unchecked cast, so element types are checked only one by one in the loop
        // below.
        val items = value as List<ProductListItem>
        // The list is presized to the input size because every item yields exactly one label.
        val list = ArrayList<FavoriteLabel>(items.size)
        for (item in items) {
            var label: FavoriteLabel
            if (item is Mystery) {
                val mysteryItem = MysteryProductItem(MysteryProductItemUi(item.mysteryProduct.productItem))
                label = mysteryItem
            } else {
                // Any item that is neither `Mystery` nor `Product` throws, which aborts the whole
                // emission rather than skipping that item.
                if (item !is Product) {
                    throw NoWhenBranchMatchedException()
                }
                val product = item.product
                // The product's `isFavorite` flag picks `FavoriteState` or `NotFavoriteState` for
                // the card.
                val productItem = ProductItem(
                    with(SkinCareUtils) { product.toProductUiModel() },
                    if (product.isFavorite) FavoriteState.INSTANCE else NotFavoriteState.INSTANCE
                )
                label = productItem
            }
            list.add(label)
        }
        // An empty input list still emits an empty collection; nothing is skipped.
        val labels = AppHelpers.toImmutableSet(list)
        delegate.emit(labels)
    }

    /**
     * Dispatches on `selector`; a selector with no listed branch falls into the final `else`,
     * which forwards the value only when it is a `LoggedIn` identity.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                // A null product is allowed and produces a null emission.
                val product = value as ProductBase?
                var result: ProductMatchTypeExplanationState? = null
                if (product == null) {
                    result = null
                } else {
                    // Only `Hair` and `Skin` produce a state. Any other `ProductBase` subtype
                    // leaves `result` null, so the delegate receives null, just as for a missing
                    // product.
                    when (product) {
                        is Hair -> {
                            val recommendation = product.recommendation
                            val matchIndex = recommendation.matchIndex
                            // `Hair` reads its match result from `recommendation.matchIndex`,
                            // while `Skin` uses `matchRate`. Both map the same four result
                            // constants onto four match-type singletons, and any other value
                            // throws.
                            val matchType = when (matchIndex) {
                                ClosedStatus -> HitOrMiss.INSTANCE
                                DeniedStatus -> Match.INSTANCE
                                RemoteStatus -> NotMatch.INSTANCE
                                LocalStatus -> Idle.INSTANCE
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val header = recommendation.header
                            AnimationRunner.requireText(header)
                            // `Hair` wraps its header text in a new `ProductMatchExplanation`.
                            result = ProductMatchTypeExplanationState(matchType, ProductMatchExplanation(header))
                        }
                        is Skin -> {
                            val matchRate = product.matchRate
                            val matchType = when (matchRate) {
                                ClosedStatus -> HitOrMiss.INSTANCE
                                DeniedStatus -> Match.INSTANCE
                                RemoteStatus -> NotMatch.INSTANCE
                                LocalStatus -> Idle.INSTANCE
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val explanation = product.explanation
                            AnimationRunner.requireText(explanation)
                            // `Skin` already carries an explanation object, which is passed
                            // through without wrapping.
                            result = ProductMatchTypeExplanationState(matchType, explanation)
                        }
                        else -> {}
                    }
                }
                delegate.emit(result)
            }
            1 -> {
                // A null profile is allowed; see the fallback below.
                val profile = value as PeltaViaProfile?
                var cells: List<ProfileSettingCellUi>? = null
                if (profile != null) {
                    val builder = mutableListOf<ProfileSettingCellUi>()
                    val params = profile.params
                    // The capacity is only a sizing hint: it uses the size when `params` is a
                    // Collection and 10 otherwise.
                    val list = ArrayList<ProfileSettingCellUi>(if (params is Collection<*>) params.size else 10)
                    for (param in params) {
                        val questionId = param.questionId
                        val type: SkinCareUtils = param.type
                        // Each of the seven questionnaire type singletons maps to one
                        // `QuestionType`; an unlisted type throws.
                        val questionType = when (type) {
                            Age.INSTANCE -> QuestionType.AGE
                            HairType.INSTANCE -> QuestionType.HAIR_TYPE
                            Pregnancy.INSTANCE -> QuestionType.PREGNANCY
                            Sex.INSTANCE -> QuestionType.SEX
                            SkinConcern.INSTANCE -> QuestionType.SKIN_CONCERN
                            SkinGoal.INSTANCE -> QuestionType.SKIN_GOAL
                            SkinType.INSTANCE -> QuestionType.SKIN_TYPE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Every answer goes through `DiModuleFunction(4)`, and the results are
                        // joined with `joinToString`'s default ", " separator. For example, two
                        // answers give "first, second".
                        val answers = param.params.joinToString { DiModuleFunction(4)(it) as CharSequence }
                        val text = FromString(answers)
                        list.add(
                            ProfileSettingCellUi(questionId, questionType, text)
                        )
                    }
                    // Question cells are added first and the tips cell afterwards, so tips is the
                    // last cell.
                    builder.addAll(list)
                    // `Locale.ROOT` makes the id "tips" on every device. Under a Turkish default
                    // locale, the "I" would otherwise lowercase to a dotless i.
                    val tipsId = "TIPS".lowercase(Locale.ROOT)
                    val tipsType = QuestionType.TIPS
                    val tipsText = TextResourceSource(R.string.skin_and_hair_settings_tips_button)
                    builder.add(ProfileSettingCellUi(QuestionId(tipsId), tipsType, tipsText))
                    cells = builder
                }
                // A null profile emits an empty collection rather than null. A profile with no
                // params still emits one cell, the tips cell.
                val items = AppHelpers.toImmutableSet(cells ?: emptyList<ProfileSettingCellUi>())
                delegate.emit(items)
            }
            2 -> {
                // Selectors 2, 21 and 24 are identical: each emits true for a `LoggedIn` identity
                // and false for any other identity.
                val loggedIn = (value as UserIdentity) is LoggedIn
                delegate.emit(loggedIn)
            }
            3 -> {
                val source = value as IngredientFlow
                // Selectors 3 and 22 share this step, which maps the paging source through
                // `AbstractUntypedDecoder.mapPagingData` with the same `SuspendMapper`.
                val mapped = AbstractUntypedDecoder.mapPagingData(source, SuspendMapper(2, null, 3))
                delegate.emit(mapped)
            }
            4 -> {
                // The mapping uses the enum ordinal, so reordering the `HistorySegment` constants
                // changes which tab is emitted. Ordinal 0 gives `HistoryFirst`, 1 gives
                // `HistorySecond`, and any higher ordinal throws.
                val ordinal = (value as HistorySegment).ordinal
                val item = when (ordinal) {
                    0 -> HistoryFirst
                    1 -> HistorySecond
                    else -> throw NoWhenBranchMatchedException()
                }
                delegate.emit(item)
            }
            5 -> {
                val recommendations = value as List<Recommendation>
                // Each recommendation becomes a card model in order, and an empty list is emitted
                // as an empty list.
                val list = recommendations.map { UiUtils.toCardModel(it) }
                delegate.emit(list)
            }
            // This is a filter: true is forwarded and false is dropped without any emission.
            6 -> if (value as Boolean) delegate.emit(value)
            7 -> {
                // Builds public `WorkInfo` objects from WorkManager's `WorkInfoPojo` rows, one per
                // row, and emits the list once.
                val pojos = value as List<WorkSpec.WorkInfoPojo>
                val list = ArrayList<WorkInfo>(pojos.size)
                for (pojo in pojos) {
                    // Only the first progress entry is used; a row with no progress gets
                    // `Data.EMPTY`.
                    val progress = if (pojo.progress.isNotEmpty()) pojo.progress[0] else Data.EMPTY
                    // `UUID.fromString` throws `IllegalArgumentException` if the stored id is not
                    // a valid UUID string.
                    val uuid = UUID.fromString(pojo.id)
                    val state = pojo.state
                    // The tags are copied into a new `HashSet` for the `WorkInfo`.
                    val tags = HashSet(pojo.tags)
                    val outputData = pojo.output
                    val runAttempts = pojo.runAttemptCount
                    val generation = pojo.generation
                    val constraints = pojo.constraints
                    val initialDelay = pojo.initialDelay
                    val interval = pojo.intervalDuration
                    // A zero interval marks one-time work, so periodicity is null. A non-zero
                    // interval is paired with the flex duration into `PeriodicityInfo`.
                    val periodic = if (interval != 0L) WorkInfo.PeriodicityInfo(
                        interval,
                        pojo.flexDuration
                    ) else null
                    // The next run time is computed only for `ENQUEUED` work; every other state
                    // reports `Long.MAX_VALUE`.
                    val startTime = if (state == WorkInfo.State.ENQUEUED) {
                        // Work counts as backed off once it has run before. For example,
                        // `runAttempts` 2 gives true and 0 gives false, which changes how
                        // `calculateNextRunTime` treats the backoff delay.
                        val isBackedOff = state == WorkInfo.State.ENQUEUED && runAttempts > 0
                        val nextRunTime = WorkSpec.calculateNextRunTime(
                            isBackedOff,
                            runAttempts,
                            pojo.backoffPolicy,
                            pojo.backoffDelayDuration,
                            pojo.lastEnqueueTime,
                            pojo.periodCount,
                            interval != 0L,
                            initialDelay,
                            pojo.flexDuration,
                            interval,
                            pojo.nextScheduleTimeOverride
                        )
                        nextRunTime
                    } else {
                        Long.MAX_VALUE
                    }
                    list.add(
                        WorkInfo(
                            uuid,
                            state,
                            tags,
                            outputData,
                            progress,
                            runAttempts,
                            generation,
                            constraints,
                            initialDelay,
                            periodic,
                            startTime,
                            pojo.stopReason
                        )
                    )
                }
                delegate.emit(list)
            }
            // Only active lifecycle states pass, and the same state object is forwarded.
            8 -> if ((value as LifecycleState).isActive) delegate.emit(value)
            // The value must be a Flow, or the cast throws before any collection starts.
            9 -> collectFrom(value as Flow<Any?>)
            // This drops nulls and forwards every non-null value unchanged.
            10 -> if (value != null) delegate.emit(value)
            11 -> {
                val detection = value as DetectionResult
                // `NoDetection` maps to `NoBox`, and a `BoundingBoxResult` maps to `BoxResult`.
                // Any other detection type throws.
                val boxState: BoxState = if (detection == NoDetection) {
                    NoBox
                } else {
                    if (detection !is BoundingBoxResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The detected bounding box is converted through `UiUtils.toRectModel` before
                    // it is wrapped.
                    val box = UiUtils.toRectModel(detection.boundingBox)
                    BoxResult(box)
                }
                delegate.emit(boxState)
            }
            // This forwards every environment state except `EnvironmentReady`.
            12 -> if ((value as EnvironmentState) != EnvironmentReady) delegate.emit(value)
            13 -> {
                val info = value as MatchTypeIngredientInfo
                // The raw id and name are wrapped in their typed holders and emitted together as
                // one Pair.
                val productId = ProductId(info.productId)
                val tagName = ProductSkinMatchTypeTagName(info.name)
                delegate.emit(Pair(productId, tagName))
            }
            14 -> {
                // A null tag produces a null emission.
                val tag = value as Tag?
                var result: ProductMatchTypeIngredientState? = null
                if (tag != null) {
                    val matchRate = tag.matchRate
                    // This is the same four-way mapping as selector 0. The aliased imports refer
                    // to the same `app.match` singletons.
                    val matchType = when (matchRate) {
                        ClosedStatus -> IngredientHitOrMiss
                        DeniedStatus -> IngredientMatch
                        RemoteStatus -> IngredientNotMatch
                        LocalStatus -> IngredientIdle
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val name = tag.name
                    val description = tag.description
                    AnimationRunner.requireText(description)
                    // The tag name is unwrapped to its raw value, while the description is wrapped
                    // as `HtmlText`.
                    result = ProductMatchTypeIngredientState(matchType, name.value, HtmlText(description))
                }
                delegate.emit(result)
            }
            15 -> {
                // Queries shorter than 3 characters after trimming become the empty string. For
                // example, " ab " trims to "ab" (length 2) and emits "", while " abc " emits
                // "abc".
                val query = (value as String).trim()
                delegate.emit(if (query.length < 3) "" else query)
            }
            16 -> {
                // The raw string is wrapped without trimming or length checks.
                val query = ProductFullTextSearchQuery(value as String)
                delegate.emit(query)
            }
            // This is a type filter that forwards only `BaseCatalog` values.
            17 -> if (value is BaseCatalog) delegate.emit(value)
            18 -> {
                val state: SearchUiState
                val catalog = value as BaseCatalog
                // The four singleton catalogs map to singleton states. A recent catalog yields a
                // header followed by products, and a query catalog yields products with no header.
                when (catalog) {
                    EmptyCatalog -> state = EmptyState.INSTANCE
                    LoadingCatalog -> state = LoadingState.INSTANCE
                    NoResultsCatalog -> state = NoResultsState.INSTANCE
                    NotLoadedCatalog -> state = NotLoadedState.INSTANCE
                    is ProductsByRecent<*> -> {
                        val builder = mutableListOf<HeaderItem>()
                        // The header is added before any product, so it comes first in the recent
                        // list.
                        builder.add(RecentHeader.INSTANCE)
                        val products = catalog.productsWithFavorite
                        val list = ArrayList<RecentProduct>(if (products is Collection<*>) products.size else 10)
                        for (product in products) {
                            val productUi = with(SkinCareUtils) { product.toProductUiModel() }
                            list.add(RecentProduct(productUi))
                        }
                        // Recent product items are collected and then appended after the header.
                        builder.addAll(AppHelpers.toImmutableSet(list))
                        val items = AppHelpers.toImmutableSet(builder)
                        state = SearchItemsState(items)
                    }
                    is ProductsByQuery<*> -> {
                        val products = catalog.productsWithFavorite
                        val list = ArrayList<QueryProduct>(if (products is Collection<*>) products.size else 10)
                        for (product in products) {
                            val productUi = with(SkinCareUtils) { product.toProductUiModel() }
                            list.add(QueryProduct(productUi))
                        }
                        val items = AppHelpers.toImmutableSet(list)
                        state = SearchItemsState(items)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                delegate.emit(state)
            }
            // This forwards only `ProductsError` values and drops everything else.
            19 -> if (value is ProductsError<*>) delegate.emit(value)
            20 -> {
                // A `NetworkException` cause selects the network dialog; any other throwable
                // selects the general error dialog.
                val showError: ShowError = if (((value as ProductsError<*>).throwable is NetworkException)) {
                    ShowError(NetworkErrorDialog)
                } else {
                    ShowError(GeneralErrorDialog)
                }
                delegate.emit(showError)
            }
            21 -> {
                val loggedIn = (value as UserIdentity) is LoggedIn
                delegate.emit(loggedIn)
            }
            22 -> {
                val source = value as IngredientFlow
                val mapped = AbstractUntypedDecoder.mapPagingData(source, SuspendMapper(2, null, 3))
                delegate.emit(mapped)
            }
            // This forwards only `MergeItem` values.
            23 -> if (value is MergeItem) delegate.emit(value)
            24 -> {
                val loggedIn = (value as UserIdentity) is LoggedIn
                delegate.emit(loggedIn)
            }
            25 -> {
                // `first()` throws `NoSuchElementException` when the list is empty.
                delegate.emit((value as List<*>).first())
            }
            26 -> {
                // This emits the element count, so an empty list emits 0.
                delegate.emit((value as List<*>).size)
            }
            27 -> {
                val list = value as List<*>
                // Empty lists are dropped, and non-empty lists are forwarded as the same object.
                if (!list.isEmpty()) {
                    delegate.emit(list)
                }
            }
            // Selector 28 maps the value in `mapScanResults`, which emits to the delegate itself.
            28 -> mapScanResults(value)
            else -> if ((value as UserIdentity) is LoggedIn) delegate.emit(value)
        }
    }
}
