/*
 * Holds shared lambdas for Voyager screen registration, list keys, content transitions and small
 * state updates. Each is a property of an object, so it is built once when the object is
 * initialized, and every caller gets the same instance. The state lambdas take a ScanState or
 * CaptureState and return a copy with one flag changed. registerScreens runs with a ScreenRegistry
 * as receiver and applies each feature's screen module.
 */
package product

import about.aboutScreenModule
import account.accountScreenModule
import analysis.analysisScreenModule
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import articles.articlesScreenModule
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.screenModule
import camera.cameraScreenModule
import capture.CaptureState
import catalog.ProductItemUi
import comments.Comment
import community.communityScreenModule
import compare.compareScreenModule
import crop.cropScreenModule
import deletion.deletionScreenModule
import details.DetailsScreen
import digits.Digits
import digits.EmptyDigits
import editor.EditorAction
import app.crop.ScreenEvent
import favorites.favoritesScreenModule
import feedback.feedbackScreenModule
import filters.Filter
import filters.FilteredProduct
import history.historyScreenModule
import home.homeScreenModule
import ingredients.ingredientsScreenModule
import language.languageScreenModule
import legal.legalScreenModule
import location.locationScreenModule
import login.loginScreenModule
import menu.MenuAction
import notifications.notificationsScreenModule
import onboarding.onboardingScreenModule
import password.passwordScreenModule
import paywall.paywallScreenModule
import profile.profileScreenModule
import providers.DetailsProvider
import providers.StartProvider
import quiz.quizScreenModule
import recommendations.recommendationsScreenModule
import registration.registrationScreenModule
import results.resultsScreenModule
import reviews.reviewsScreenModule
import routine.routineScreenModule
import scan.ScanEvent
import scan.ScanState
import scanner.scannerScreenModule
import search.searchScreenModule
import settings.settingsScreenModule
import skintype.skintypeScreenModule
import splash.splashScreenModule
import app.coroutine5.StartScreen
import subscription.subscriptionScreenModule
import support.supportScreenModule
import uvindex.uvindexScreenModule
import weather.weatherScreenModule
import webview.webviewScreenModule

object ScreenFactory {
    /**
     * Does nothing with the event, so it can be passed wherever a handler is required but no
     * reaction is wanted.
     */
    val onScreenEvent: (ScreenEvent) -> Unit = {}

    /**
     * Maps a DetailsProvider to a DetailsScreen built from the provider's argument; this takes
     * effect only once the module is applied to a ScreenRegistry.
     */
    val detailsScreenModule = screenModule {
        register<DetailsProvider> { provider -> DetailsScreen(provider.argument) }
    }

    /**
     * Uses the id's string form as the key, so two products with equal ids yield equal keys.
     */
    val productItemKey: (ProductItemUi) -> Any = { product -> product.id.asString() }

    /**
     * Returns the runtime class, so items of the same concrete subclass share a content type.
     */
    val productItemContentType: (ProductItemUi) -> Any = { product -> product.javaClass }

    // Digits slide down when the value decreases and up otherwise; empty states switch without animation.
    val digitsTransition: AnimatedContentTransitionScope<Digits>.() -> ContentTransform = {
        if (initialState is EmptyDigits && targetState is EmptyDigits) {
            // Both sides are empty, so the content swaps instantly with no slide.
            EnterTransition.None togetherWith ExitTransition.None
        } else if (initialState.value > targetState.value) {
            slideInVertically { -it } togetherWith slideOutVertically { it }
        } else {
            // Equal values also land here: 3 to 7, or 4 to 4, brings the new content up from
            // below.
            slideInVertically { it } togetherWith slideOutVertically { -it }
        }
    }

    /**
     * Keys content by value, so AnimatedContent animates only when the value actually changes.
     */
    val digitsContentKey: (Digits) -> Any = { digits -> digits.value }

    /**
     * Each ScanState transform returns a new copy and leaves the passed state unchanged, so it can
     * be applied as a reducer step.
     */
    val showDialog: (ScanState) -> ScanState = { it.copy(isDialogShown = true) }

    val hideDialog: (ScanState) -> ScanState = { it.copy(isDialogShown = false) }

    /**
     * Gives the same result as hideDialog: a copy with isDialogShown set to false.
     */
    val dismissDialog: (ScanState) -> ScanState = { it.copy(isDialogShown = false) }

    /**
     * Clears only isLoading; dialog visibility carries over unchanged.
     */
    val stopLoading: (ScanState) -> ScanState = { it.copy(isLoading = false) }

    val startLoading: (ScanState) -> ScanState = { it.copy(isLoading = true) }

    /**
     * Keys filters by name, so two filters with the same name get the same key.
     */
    val filterKey: (Filter) -> Any = { item -> item.name }

    val filterValue: (Filter) -> Any = { item -> item }

    /**
     * Keys by the product id as it is, without the string conversion that productItemKey applies.
     */
    val filteredProductKey: (FilteredProduct) -> Any = { product -> product.id }

    val filteredProductContentType: (FilteredProduct) -> Any = { product -> product.javaClass }

    val startScreenModule = screenModule {
        // Ignores the provider and builds a new StartScreen each time the entry is resolved.
        register<StartProvider> { StartScreen() }
    }

    /**
     * Ignores the clicked comment.
     */
    val onCommentClick: (Comment) -> Unit = {}

    val commentKey: (Comment) -> Any = { it.id }

    val onMenuAction: (MenuAction) -> Unit = {}

    val onEditorAction: (EditorAction) -> Unit = {}

    val onEditorConfirm: (EditorAction) -> Unit = {}

    /**
     * Both fades start together. The old content is gone after 200 ms, halfway through the 400 ms
     * fade-in. The star projection lets this transition serve any state type.
     */
    val fadeTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
        fadeIn(animationSpec = tween(400)) togetherWith fadeOut(animationSpec = tween(200))
    }

    /**
     * Returns a copy with the hint hidden; every other CaptureState field carries over.
     */
    val hideHint: (CaptureState) -> CaptureState = { it.copy(isHintVisible = false) }

    val showHint: (CaptureState) -> CaptureState = { it.copy(isHintVisible = true) }

    /**
     * Must run before any provider is resolved through the registry. detailsScreenModule and
     * startScreenModule are not applied here and must be applied separately.
     */
    val registerScreens: ScreenRegistry.() -> Unit = {
        splashScreenModule()
        onboardingScreenModule()
        homeScreenModule()
        scannerScreenModule()
        cameraScreenModule()
        cropScreenModule()
        analysisScreenModule()
        resultsScreenModule()
        ingredientsScreenModule()
        searchScreenModule()
        favoritesScreenModule()
        historyScreenModule()
        compareScreenModule()
        routineScreenModule()
        settingsScreenModule()
        profileScreenModule()
        languageScreenModule()
        notificationsScreenModule()
        feedbackScreenModule()
        paywallScreenModule()
        subscriptionScreenModule()
        reviewsScreenModule()
        communityScreenModule()
        articlesScreenModule()
        quizScreenModule()
        skintypeScreenModule()
        recommendationsScreenModule()
        weatherScreenModule()
        uvindexScreenModule()
        locationScreenModule()
        supportScreenModule()
        webviewScreenModule()
        legalScreenModule()
        aboutScreenModule()
        accountScreenModule()
        loginScreenModule()
        registrationScreenModule()
        passwordScreenModule()
        deletionScreenModule()
    }

    /**
     * Ignores scan events.
     */
    val onScanEvent: (ScanEvent) -> Unit = {}
}
