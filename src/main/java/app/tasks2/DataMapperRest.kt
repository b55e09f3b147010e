/*
 * Turns each value that a database flow emits into the model its screen uses and passes the result
 * on to delegate, with kind choosing the mapping. The incoming value is untyped and cast to the
 * row type of that kind, so pairing a kind with the wrong upstream fails with ClassCastException
 * on the first emission. Nullable rows pass through as null instead of being mapped, and list
 * kinds map each element in order. Any kind without its own branch falls to the last one, which
 * maps a manual-search-recent row.
 */
package app.tasks2

// DataMapper's kinds 1, 3, 4, 9, 10, 12 to 16, 18, 20, 21, 23, 24, 26, 27 and its last branch (29), moved here
// verbatim so that DataMapper builds with its other kinds; out of the build: they read rows and mappers of another
// version that no file of this one has: the app.selection / app.scanned / app.scan rows (no table in the schema),
// app.review.model.UserReviewOwnershipEntity / UserReviewProductMetricsEntity and
// productentity.ProductWithManualSearchRecentEntity with other fields (productWithFavorite, productId, searchQuery),
// ProfileQuestionsWithAnswerEntity.questions (the built row has question), an ingredients row with a section,
// product3's match-result type (ProductWithFavoriteAndMatchType.productMatchRate, which now resolves to
// kotlin.text.MatchResult) and mappers written nowhere (app.product.mapping.toMatchType/toUserProfile,
// app.profile.mapping's profile and section groupings, app.search.mapping.PagingTransforms/toRecentSearch).

import skinmatch.Explanation
import app.chat.ChatQuestionEntity
import app.chat.mapping.toChatQuestion
import app.favorite.ProductFavoriteEntity
import history2.HistoryFavoriteProductEntity
import history2.HistoryRecentProductEntity
import app.ingredient.entity.IngredientEntity
import app.ingredient.model.AverageIngredients
import app.ingredient.model.BadIngredients
import app.ingredient.model.GoodIngredients
import app.ingredient.model.IngredientName
import app.notification2.NothingEvent
import app.notification2.NotificationGroupId
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ViralProduct
import app.premium.data.SubscriptionStatusEntity
import app.premium2.SubscriptionStatusInfo
import app.product.ProductBase as HighlightClickAction
import app.product.ProductLeaf as ProductClickAction
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import app.product.ViralProductClickAction
import app.product.mapping.toMatchType
import app.product.mapping.toProductItem
import app.product.mapping.toUserProfile
import productentity.ProductWithManualSearchRecentEntity
import app.productentity.RecentSearchEntity
import app.profile.data.ProfileAnswerSelectionsEntity
import app.profile.data.ProfileQuestionsWithAnswerEntity
import app.profile.data.ProfileTipsEntity
import app.profile.mapping.groupIngredientsBySection
import app.profile.mapping.toHairProfile
import app.profile.mapping.toHairProfiles
import app.profile.mapping.toPeltaViaTips
import app.profile.mapping.toSkinProfiles
import app.questionnaire.Answer
import app.questionnaire.Gender
import app.questionnaire.ProfileQuestionsWithAnswers
import app.questionnaire.QuestionId
import app.questionnaire.PeltaViaProfile
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductMetricsEntity
import app.scan.entity.ScanImageEntity
import app.scan.entity.ScanWithImagesEntity
import app.scan.model.ScanHistoryItem
import app.scan.model.ScanImage
import app.scanned.entity.ScannedProductEntity
import app.search.mapping.PagingTransforms
import app.search.mapping.toRecentSearch
import app.selection.data.NoProductSelection
import app.selection.data.ProductSelected
import app.selection.data.ProductSelectionEntity
import app.selection.mapping.toSelectedProduct
import app.selection.model.NoSelection
import app.selection.model.Selection
import app.shared.ProductWithManualSearchRecent
import app.shared.SearchQuery
import app.state.EmptyState
import app.state.EmptyStateEntity
import app.user.UserIdentity
import kotlinx.coroutines.flow.FlowCollector
import product3.BrandName
import product3.Hair2 as HairCategory
import product3.ImageUrl
import product3.NoMatch
import product3.NoMatchType as OtherCategory
import product3.ProductId
import product3.ProductImage
import product3.ProductName
import product3.ProductScoreValue
import product3.ProductWithFavorite
import product3.ProductWithFavoriteAndMatchType
import product3.Skin2 as SkinCategory
import java.time.Instant
import app.productui2.n_2
import app.ui.compose6.k1_2

class DataMapperRest(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                delegate.emit(
                    when (val selection = value as ProductSelectionEntity) {
                        NoProductSelection -> NoSelection
                        is ProductSelected -> Selection(selection.product.toSelectedProduct())
                    }
                )
            }
            3 -> {
                // Every row here is marked favorite. The match type comes from the skin match for
                // a skin product and from renraTor for a hair product; a missing match, a missing
                // rate type or any other category yields NoMatch.
                val out = (value as List<HistoryFavoriteProductEntity>).map { e ->
                    val product = e.product.toProductItem()
                    val productWithFavorite = ProductWithFavorite(
                        productItem = product,
                        isFavorite = true,
                    )
                    val matchType = when (product.matchType) {
                        is SkinCategory -> e.skinMatch?.matchRateType?.toMatchType() ?: NoMatch
                        is HairCategory -> e.renraTor?.matchRateType?.toMatchType() ?: NoMatch
                        else -> NoMatch
                    }
                    ProductWithFavoriteAndMatchType(
                        productWithFavorite = productWithFavorite,
                        productMatchRate = matchType,
                    )
                }
                delegate.emit(out)
            }
            4 -> {
                // Same mapping as kind 3, except that a row counts as favorite only when its
                // favorite join is present.
                val out = (value as List<HistoryRecentProductEntity>).map { e ->
                    val product = e.product.toProductItem()
                    val productWithFavorite = ProductWithFavorite(
                        productItem = product,
                        isFavorite = e.favorite != null,
                    )
                    val matchType = when (product.matchType) {
                        is SkinCategory -> e.skinMatch?.matchRateType?.toMatchType() ?: NoMatch
                        is HairCategory -> e.renraTor?.matchRateType?.toMatchType() ?: NoMatch
                        else -> NoMatch
                    }
                    ProductWithFavoriteAndMatchType(
                        productWithFavorite = productWithFavorite,
                        productMatchRate = matchType,
                    )
                }
                delegate.emit(out)
            }
            9 -> {
                // A null user is emitted as null instead of being mapped.
                val user = value as UserIdentity?
                delegate.emit(user?.toUserProfile())
            }
            10 -> {
                // A product counts as favorite exactly when its favorite join is non-null; kinds
                // 12 and 14 map their rows the same way.
                val out = (value as List<UserReviewOwnershipEntity>).map { e ->
                    ProductWithFavorite(
                        productItem = e.productWithFavorite.product.toProductItem(),
                        isFavorite = e.productWithFavorite.favorite != null,
                    )
                }
                delegate.emit(out)
            }
            12 -> {
                val out = (value as List<ScannedProductEntity>).map { e ->
                    ProductWithFavorite(
                        productItem = e.productWithFavorite.product.toProductItem(),
                        isFavorite = e.productWithFavorite.favorite != null,
                    )
                }
                delegate.emit(out)
            }
            13 -> {
                delegate.emit((value as List<Explanation>).groupIngredientsBySection())
            }
            14 -> {
                val out = (value as List<UserReviewProductMetricsEntity>).map { e ->
                    ProductWithFavorite(
                        productItem = e.productWithFavorite.product.toProductItem(),
                        isFavorite = e.productWithFavorite.favorite != null,
                    )
                }
                delegate.emit(out)
            }
            15 -> {
                // Groups rows by section ordinal (0 good, 1 average, 2 bad), and any other ordinal
                // throws. Names become sets, so duplicates collapse, and a section with no rows
                // gets no key. For example, rows A good, B bad and A good give {Good: {A}, Bad:
                // {B}}.
                val out = (value as List<IngredientEntity>)
                    .groupBy { e ->
                        when (e.section.ordinal) {
                            0 -> GoodIngredients
                            1 -> AverageIngredients
                            2 -> BadIngredients
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    .mapValues { (_, items) -> items.map { IngredientName(it.name) }.toSet() }
                delegate.emit(out)
            }
            16 -> {
                // A null row emits null, and otherwise the questions and answers are carried over
                // unchanged.
                val entity = value as ProfileQuestionsWithAnswerEntity?
                delegate.emit(
                    entity?.let { ProfileQuestionsWithAnswers(it.questions, it.answers) }
                )
            }
            18 -> {
                delegate.emit((value as List<PeltaViaProfile>).toHairProfile())
            }
            20 -> {
                delegate.emit((value as List<PeltaViaProfile>).toSkinProfiles())
            }
            21 -> {
                delegate.emit((value as List<PeltaViaProfile>).toHairProfiles())
            }
            23 -> {
                // Each scan shows only its first image's uri, which is null when the scan has no
                // images.
                val out = (value as List<ScanWithImagesEntity>).map { e ->
                    ScanHistoryItem(e.scan.id, e.images.firstOrNull()?.uri)
                }
                delegate.emit(out)
            }
            24 -> {
                // Each image row is copied field for field: id, uri, width and height.
                val out = (value as List<ScanImageEntity>).map { e ->
                    ScanImage(e.id, e.uri, e.width, e.height)
                }
                delegate.emit(out)
            }
            26 -> {
                // A null recent search is emitted as null.
                val recent = value as RecentSearchEntity?
                delegate.emit(recent?.toRecentSearch())
            }
            27 -> {
                delegate.emit(n_2.j0(value as k1_2<Any>, PagingTransforms.itemTransform))
            }
            else -> {
                // Fallback for every kind without its own branch. A null row emits null; otherwise
                // the product id is wrapped, the search query is wrapped only when present, and
                // the favorite flag is copied.
                val entity = value as ProductWithManualSearchRecentEntity?
                delegate.emit(
                    entity?.let {
                        ProductWithManualSearchRecent(
                            ProductId(it.productId),
                            it.searchQuery?.let { query -> SearchQuery(query) },
                            it.isFavorite,
                        )
                    }
                )
            }
        }
    }
}
