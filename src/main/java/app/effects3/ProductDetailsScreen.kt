/*
 * Shows one product's details page. The screen builds its view model through an assisted factory,
 * passing the product id and a scroll-progress handler, then collects the view model's state and
 * its effects and draws everything through ProductDetailsContent. Taps reach the code in two ways:
 * events go to viewModel.onAction, while link effects go straight to the EffectHandler, which also
 * receives the view model's ReviewEffects from its effect flow. The list's scroll position is
 * streamed into the progress handler, and a ScrollToTop effect scrolls that same list state. A
 * resume and a pull-to-refresh both send OnResume.
 */
package app.effects3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.IngredientRisk
import app.dalmezo.OnDismissDialog
import app.dalmezo.OnFavoriteClickEvent
import app.dalmezo.OnIngredientClick
import app.dalmezo.OnProductImageClicked
import app.dalmezo.OnProductTabClick
import app.dalmezo.OnResume
import app.dalmezo.OnSeeAllRecommendationsClickEvent
import app.dalmezo.OpenAddUserReviewScreen
import app.dalmezo.OpenDefaultProvider
import app.dalmezo.OpenFallbackTarget
import app.dalmezo.OpenRecommendation
import app.dalmezo.OpenSeeAllIngredients
import app.dalmezo.OpenUserReviewForProductScreen
import app.dalmezo.ProductIngredientUi
import app.dalmezo.ReviewEffect
import app.dalmezo.ReviewEvent
import app.dalmezo.ShowVelroVio
import app.dalmezo.WithRatingState
import app.dialog.ContentSpec
import app.navigation5.AboutScoringMethodScreen
import app.navigation5.AllCertificationScreen
import app.preview.AppTypography
import app.preview.ColorPalette
import app.ui.layout.ProductTab
import app.ui.text.asString
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.LocalDialogController
import ingredient.match.RenraTorTab
import product.recommendation.ProductRecommendationUi
import product3.ProductId
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** Assisted factory of the details page's [ProductViewModel]: the page hands its product id and scroll progress. */
fun interface ProductDetailsViewModelFactory {
    /**
     * The handler passed here is the one the screen remembers per product id, so the view model
     * reads the same progress flow that the list's scroll writes into.
     */
    fun create(productId: String, progressHandler: ProductScrollableProgressHandler): ProductViewModel
}

/**
 * The product details page, the screen of the destination app.navigation5.ProductScreen: its view model
 * ([ProductViewModel]) loads the product into the page's state (app.dalmezo.State); the view model's navigation
 * effects go through [EffectHandler] (the ingredient detail, the gallery, the recommendations),
 * as do the page's own links (all ingredients, the scoring method, the certifications, the reviews, the report
 * form). Scrolling the list reports its progress to the view model; each resume fetches the product again (OnResume).
 */
class ProductDetailsScreen(val productId: String) : Screen {

    /**
     * The product id is part of the key, so details screens for different products on one
     * navigator stack get distinct keys.
     */
    override val key: String get() = "ProductDetailsScreen($productId)"

    @Composable
    override fun Content() {
        // Keyed on productId, the handler survives recompositions, so the flow handed to the view
        // model is not replaced while the page stays on the same product.
        val progress = remember(productId) { ProductScrollableProgressHandler() }
        // The factory lambda only matters when the view model is first built; later compositions
        // get the existing instance, together with the progress handler it was created with.
        val viewModel = getViewModel<ProductViewModel, ProductDetailsViewModelFactory> { factory ->
            factory.create(productId, progress)
        }
        // Each new state the view model publishes recomposes the page through state.value below.
        val state = viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        // The dialog controller is used twice: directly to close a dialog on OnDismissDialog, and
        // inside EffectHandler to show the sheets and dialogs the links open.
        val dialogHost = LocalDialogController.current
        // The handler is rebuilt only when the view model, navigator or dialog controller changes;
        // the effect collector below is keyed on it, so the collector restarts with the new
        // handler.
        val handler = remember(viewModel, navigator, dialogHost) {
            // Destinations are looked up in Voyager's ScreenRegistry by their keys, so the page
            // never constructs those screens itself.
            val certifications = ScreenRegistry.get(AllCertificationScreen.INSTANCE)
            val scoring = ScreenRegistry.get(AboutScoringMethodScreen.INSTANCE)
            // the not-filled profile's dialog and the questionnaire it leads to.
            val notFilled = ScreenRegistry.get(app.navigation5.PeltaViaNotFilledQuestionnaireDialogScreen.INSTANCE)
            val questionnaire = ScreenRegistry.get(app.navigation5.QuestionsScreen.INSTANCE)
            // Both casts throw ClassCastException if the screen registered for that key is not a
            // ContentSpec.
            EffectHandler(
                viewModel, navigator, certifications as ContentSpec, scoring, dialogHost, notFilled as ContentSpec, questionnaire,
            )
        }
        // This one list state is shared by the scroll reporting, the ScrollToTop effect and the
        // LazyColumn.
        val listState = rememberLazyListState()
        LaunchedEffect(listState) {
            // The value adds an item index to a pixel offset, so only zero versus non-zero carries
            // meaning: it is 0 only at the very top, while item 2 shown 30 px in gives 32.
            // snapshotFlow emits a new value only when the sum changes.
            snapshotFlow { listState.firstVisibleItemIndex + listState.firstVisibleItemScrollOffset }
                .collect { progress.onScrolled(it) }
        }
        // The collector restarts whenever the view model or the handler changes, so it always
        // forwards effects to the current handler.
        LaunchedEffect(viewModel, handler) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // Dismissing goes straight to the dialog controller and does not go through
                    // EffectHandler.
                    OnDismissDialog -> dialogHost.close()
                    is ReviewEffect -> handler.handle(effect)
                    // animateScrollToItem suspends, so the collector reads no further effect until
                    // the scroll animation ends.
                    ScrollToTop -> listState.animateScrollToItem(0)
                    // The other effects (offer header, bottom bar, checkout, feedback...) have no host on this page.
                    else -> Unit
                }
            }
        }
        // Each time the page is resumed (back from a sub-page, the app brought back) the product is fetched again.
        androidx.lifecycle.compose.LifecycleResumeEffect(viewModel) {
            // This runs on every ON_RESUME, including the first one when the page enters
            // composition while already resumed, so an initial load also goes through OnResume.
            viewModel.onAction(OnResume)
            // onPauseOrDispose is required by the effect's scope; an empty block means nothing is
            // undone on pause.
            onPauseOrDispose { }
        }
        // Back pops the navigator directly, events go to the view model, and link effects bypass
        // the view model and go straight to the handler.
        ProductDetailsContent(productId, state.value, listState, { navigator.pop() }, viewModel::onAction, handler::handle)
    }
}

/**
 * The page: back, the product's image (a tap opens the gallery), name and brand, the safety-rating and match tabs;
 * the safety score (a tap explains the scoring), the brand's certifications, the about text, the ingredient summary
 * by risk (a tap opens an ingredient; see all; report a mistake), the user reviews and the recommendations.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailsContent(
    productId: String,
    state: DalmeZoRatingScreenState,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onBack: () -> Unit,
    onAction: (ReviewEvent) -> Unit,
    onLink: (ReviewEffect) -> Unit,
) {
    // ui carries the loaded product's blocks; the tab selection and the match state live on state
    // itself.
    val ui = state.dalmeZoRatingStateUi
    // ColorPalette entries are turned into ULong and passed to the Color constructor, which takes
    // Compose's packed colour bits.
    val text = Color(ColorPalette.TextPrimary.toULong())
    val secondary = Color(ColorPalette.textSecondary.toULong())
    val link = Color(ColorPalette.primary.toULong())
    // The id is wrapped once per composition, so every link effect built below carries the same
    // ProductId.
    val id = ProductId(productId)
    // Pulling the page down loads the product again (GET products/{id}), as a resume does.
    PullToRefreshBox(ui.showPullToRefresh, { onAction(OnResume) }, Modifier.fillMaxSize()) {
    // The list uses the screen's listState, which is what makes scroll reporting and ScrollToTop
    // act on this list.
    LazyColumn(Modifier.fillMaxSize().background(Color(ColorPalette.CardBackground.toULong())), listState) {
        item {
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null, tint = text)
                }
                // weight(1f) lets the title take the free width and pushes the heart to the row's
                // end.
                Text(stringResource(R.string.product_app_bar_title), Modifier.weight(1f), color = text, style = AppTypography.titleLarge)
                // The heart (the first commit's top bar: back, title, score, favourite): a tap toggles the favourite.
                IconButton(onClick = { onAction(OnFavoriteClickEvent) }) {
                    // The icon and its tint both come from favoriteStateUi, so they switch
                    // together when the favourite changes.
                    Icon(
                        painterResource(ui.favorite.iconRedId),
                        contentDescription = stringResource(R.string.history_segment_favorites),
                        tint = Color(ui.favorite.tintColor.toULong()),
                    )
                }
            }
        }
        item {
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The URL is an empty string when the product has no image, and that disables the
                // tap below.
                val imageUrl = ui.productImageAndScoreUi.imageUrl
                Box(
                    Modifier.fillMaxWidth().height(160.dp).background(Color(ColorPalette.CardBorder.toULong()))
                        .clickable(enabled = imageUrl.isNotEmpty()) { onAction(OnProductImageClicked(imageUrl)) },
                ) {
                    coil.compose.AsyncImage(imageUrl, contentDescription = ui.productName, modifier = Modifier.fillMaxSize())
                }
                Text(ui.productName, color = text, style = AppTypography.titleLarge)
                Text(ui.brandName, color = secondary)
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each ProductTab entry gets one header, and the selected one is drawn in the
                    // link colour.
                    ProductTab.entries.forEach { tab ->
                        // a hair product's match tab is titled by its hair tab (ProductUtils.RenraTorTabRow).
                        val hairTab = state.productMatchType as? RenraTorTab
                        if (tab == ProductTab.SKIN_HAIR_MATCH && hairTab != null) {
                            // The composer and a 0 flags argument are passed by hand here.
                            app.productui2.ProductUtils.RenraTorTabRow(hairTab, tab == state.selectedProductTab, onAction, androidx.compose.runtime.currentComposer, 0)
                        } else Text(
                            stringResource(if (tab == ProductTab.SAFETY_RATING) R.string.safety_score_title else R.string.product_skin_match_title),
                            Modifier.clickable { onAction(OnProductTabClick(tab)) },
                            color = if (tab == state.selectedProductTab) link else secondary,
                        )
                    }
                }
            }
        }
        // With the match tab selected, the list shows only the match rows and ends there; the
        // safety blocks below are never emitted.
        if (state.selectedProductTab == ProductTab.SKIN_HAIR_MATCH) {
            item {
                // a skin or hair match's state opens its explanation dialog (ProductMatchTypeClick); loading and empty ones don't.
                val matchKind = when (val type = state.productMatchType) {
                    is ingredient.match.SkinMatchTab -> ingredient.match.LoadState.SKIN
                    // A hair match without its recommendation (no hair type in the profile) has no explanation to show.
                    is ingredient.match.ProductMatchLoadedRecommendationsUi -> ingredient.match.LoadState.HAIR.takeIf { type.recommendation.title.isNotEmpty() }
                    else -> null
                }
                // The label is tappable only when matchKind is non-null, so a tap always carries a
                // skin or hair kind.
                Text(
                    state.productMatchType.label.asString(),
                    Modifier.fillMaxWidth().clickable(enabled = matchKind != null) { matchKind?.let { onAction(app.dalmezo.ProductMatchTypeClick(it)) } }.padding(16.dp),
                    color = text,
                )
            }
            // the skin match's tags or the not-filled profile's button (ProductMatchTab.kt).
            productMatchItems(state.productMatchType, onAction, onLink)
            // This returns from the LazyColumn content lambda, not from ProductDetailsContent, so
            // the pull-to-refresh box stays in place.
            return@LazyColumn
        }
        item {
            val score = ui.productImageAndScoreUi.score
            // The whole score block is the tap target and sends OpenFallbackTarget to the handler.
            Column(Modifier.fillMaxWidth().clickable { onLink(OpenFallbackTarget) }.padding(16.dp)) {
                Text(stringResource(R.string.safety_score_title), color = secondary)
                // The number is blank while loading and for any LoadingScore, which a non-cosmetic
                // product also gets, so such a product shows only its description.
                Text(if (ui.isLoading || score is product.ui.LoadingScore) "" else score.scoreValue.toString(), color = Color(score.color.toULong()), style = AppTypography.titleLarge)
                score.description?.let { Text(stringResource(it), color = text) }
            }
        }
        // The list is empty unless one of the certifications belongs to the brand, and in that
        // case the whole block is left out.
        if (ui.certificationsList.isNotEmpty()) {
            item {
                // each certification's icon, the brand's first (ProductPageState sorts them), described by
                // the brand's name and set apart from the others, which are dimmed; a tap opens the certifications sheet.
                val certifications = ui.certificationsList.filterIsInstance<app.dalmezo.ProductCertificationsUi>()
                Column(
                    Modifier.fillMaxWidth().clickable { onLink(OpenDefaultProvider) }.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(stringResource(R.string.product_certifications_title), color = text)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        certifications.forEachIndexed { index, certification ->
                            if (index > 0 && !certification.hasCurrentProduct && certifications[index - 1].hasCurrentProduct) {
                                Box(Modifier.size(1.dp, 32.dp).background(Color(ColorPalette.CardBorder.toULong())))
                            }
                            // Certifications that are not the brand's are drawn at 35% alpha and
                            // have no content description, so screen readers only announce the
                            // brand's own.
                            coil.compose.AsyncImage(
                                certification.thumbnailUrl,
                                contentDescription = ui.brandName.takeIf { certification.hasCurrentProduct },
                                modifier = Modifier.size(40.dp),
                                alpha = if (certification.hasCurrentProduct) 1f else 0.35f,
                            )
                        }
                    }
                }
            }
        }
        // A null about means no block: there is no about text and the score is not an intermittent
        // one.
        ui.about?.let { about ->
            item {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.product_about_title), color = text, style = AppTypography.titleLarge)
                    // A built-in resource text, used for an intermittent score, takes precedence
                    // over the product's own about text.
                    Text(about.inbuiltText?.let { stringResource(it) } ?: about.text, color = secondary)
                }
            }
        }
        item {
            Text(stringResource(R.string.product_ingredients_title), Modifier.padding(16.dp), color = text, style = AppTypography.titleLarge)
        }
        // When collapsed, the preview is shown; a preview that already covers every ingredient is
        // stored as expanded, so its more text is hidden.
        val ingredients = ui.ingredientsState.let { if (it.isIngredientsExpanded) it.expandedIngredients else it.collapsedIngredients }
        // Rows are built only from ProductIngredientUi entries; anything else in the list is
        // skipped.
        items(ingredients.filterIsInstance<ProductIngredientUi>()) { ingredient ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled = ingredient.canBeOpened) { onAction(OnIngredientClick(ingredient)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // An analyzing ingredient carries a resource title, which replaces its raw name.
                Text(ingredient.titleResId?.let { stringResource(it) } ?: ingredient.title, color = text)
                Text(stringResource(riskText(ingredient.risk)), color = secondary)
            }
            HorizontalDivider(color = Color(ColorPalette.CardBorder.toULong()))
        }
        item {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // For example, 10 ingredients with a 4-item preview leave 6, so the count text
                // reads 6; exactly 1 left uses the single-item text.
                if (!ui.ingredientsState.isIngredientsExpanded) Text(ui.ingredientsState.moreButtonText.asString(), color = secondary)
                Text(stringResource(R.string.product_ingredients_see_all), Modifier.clickable { onLink(OpenSeeAllIngredients(id)) }, color = link)
                // This flag is false for an intermittent score, so the report link is hidden while
                // the score is being analyzed.
                if (ui.ingredientsState.showVelroVioButton) {
                    Text(stringResource(R.string.product_ingredients_report_mistake), Modifier.clickable { onLink(ShowVelroVio(id)) }, color = link)
                }
            }
        }
        item {
            val review = ui.userReviewType
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // The user's rating is appended only for WithRatingState; a rating of 4 adds " 4"
                // after the title.
                Text(
                    stringResource(R.string.settings_item_my_reviews) + if (review is WithRatingState) " ${review.rating}" else "",
                    Modifier.clickable { onLink(OpenUserReviewForProductScreen(id)) },
                    color = text,
                )
                Text(
                    stringResource(R.string.user_review_add_rate_product_title),
                    Modifier.clickable {
                        // The add-review link carries the product's name, brand, image and whether
                        // its match state is a hair tab, so the review screen can show them.
                        onLink(OpenAddUserReviewScreen(id, ui.productName, ui.brandName, ui.productImageAndScoreUi.imageUrl, state.productMatchType is RenraTorTab))
                    },
                    color = link,
                )
            }
        }
        // The list holds at most four cards, and the section is left out when it is empty.
        if (ui.recommendationList.isNotEmpty()) {
            item {
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(R.string.product_recommendations), color = text, style = AppTypography.titleLarge)
                    // See all is sent as an event to the view model, unlike the per-card links,
                    // which go straight to the handler.
                    Text(stringResource(R.string.product_see_all_button), Modifier.clickable { onAction(OnSeeAllRecommendationsClickEvent.INSTANCE) }, color = link)
                }
            }
            // Each card wraps its own product id, and a tap opens that product through the
            // handler.
            items(ui.recommendationList.filterIsInstance<ProductRecommendationUi>()) { recommendation ->
                Text(
                    recommendation.productItemUi.let { "${it.productName} · ${it.brandName}" },
                    Modifier.fillMaxWidth().clickable { onLink(OpenRecommendation(ProductId(recommendation.productId))) }.padding(16.dp),
                    color = text,
                )
            }
        }
    }
    }
}

/**
 * The when is exhaustive over IngredientRisk, so adding a risk value stops compilation here until
 * it gets a string.
 */
private fun riskText(risk: IngredientRisk): Int = when (risk) {
    IngredientRisk.HAZARDOUS -> R.string.product_ingredient_hazardous
    IngredientRisk.MODERATE_RISK -> R.string.product_ingredient_moderate_risk
    IngredientRisk.LOW_RISK -> R.string.product_ingredient_low_risk
    IngredientRisk.NO_RISK -> R.string.product_ingredient_no_risk
    IngredientRisk.ANALYZING -> R.string.product_ingredient_analyzing
}
