package app.onboarding2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.async.BannerInteractor
import app.banner.price.InjectDataMapper
import app.banner.price.UpdatePriceManager
import app.banner.strategy.BannerStrategyFactory
import app.banner.strategy.EntryPointBannerStrategy
import app.billing.LocalBillingManager
import app.dalmezo.BannerEntryPoint
import app.di.AppComponent
import app.dialogs.DialogEvent
import app.dialogs.OnWebCallbackAction
import app.dialogs.OpenWebUrl
import app.dialogs.PopWithResult
import app.pricing.ProductPriceMapper
import app.ui.action.Action
import app.ui.action.ReceivedInjectData
import app.webview.BannerWebViewClient
import app.webview.CommandFactory
import app.webview.WebViewDataBridge
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import startup.AppStartInteractor

/**
 * The promo / paywall banner page of [entryPoint] (destination app.navigation5.BannerScreen): the HTML banner in a
 * WebView, whose links and injected data go to [BannerViewModel] as web callbacks; the view model's state gives
 * the page to load and the script to run, its events open a link outside or close the screen.
 */
class BannerScreen(val entryPoint: BannerEntryPoint) : Screen {

    override val key: String get() = "BannerScreen:$entryPoint"

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = viewModel(key = key) {
            val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            bannerViewModel(entryPoint, component, createSavedStateHandle())
        }
        val state by viewModel.state.collectAsStateWithLifecycle()
        val onWebCallback: (Any?) -> Any? = { viewModel.onAction(OnWebCallbackAction(it as Action)) }

        AndroidView(
            factory = { viewContext ->
                WebView(viewContext).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    webViewClient = BannerWebViewClient(viewContext, onWebCallback, { onWebCallback(Action.LOADED) }, { })
                    addJavascriptInterface(WebViewDataBridge { onWebCallback(ReceivedInjectData(it as String)) }, "WebViewDataInterface")
                    settings.javaScriptEnabled = true
                    // As the first commit's banner WebView (LambdaDispatcher kind 16): cache first; file access for the downloaded banner's page.
                    settings.cacheMode = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK
                    settings.textZoom = 100
                    settings.allowFileAccessFromFileURLs = false
                    settings.allowFileAccess = true
                }
            },
            update = { view ->
                val url = state.urlToLoad
                if (url != null && view.tag != url) {
                    view.tag = url
                    viewModel.onAction(DialogEvent.PageStarted)
                    view.loadUrl(url)
                }
                state.command?.let { command -> view.evaluateJavascript(command.value, null) }
            },
        )

        BackHandler { viewModel.onAction(DialogEvent.BackPressed) }

        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->
                when (event) {
                    is OpenWebUrl -> context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(event.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    // The result goes to the screen below (the tab host, which hands it to the tab shown) before the pop.
                    is PopWithResult -> {
                        (navigator.items.getOrNull(navigator.items.size - 2) as? app.navigation5.ScreenHandler)?.handleScreen(event.result)
                        navigator.pop()
                    }
                }
            }
        }
    }
}

/**
 * Builds the banner screen's view model from the app's graph: the banner interactor (BannerManager), the app start,
 * the store's billing, and the strategies: the main one shows the start (onboarding) banner, the first-launch one
 * the banner of [entryPoint] itself.
 */
internal fun bannerViewModel(
    entryPoint: BannerEntryPoint,
    component: AppComponent,
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
): BannerViewModel {
    val bannerInteractor = component.provider41.get() as BannerInteractor
    val billing = component.googleBillingServiceProvider.get() as LocalBillingManager
    val appStartInteractor = component.appStartInteractorProvider.get() as AppStartInteractor
    fun strategy(point: BannerEntryPoint) = Provider<app.banner.strategy.BannerStrategy> {
        EntryPointBannerStrategy(app.entrypoint.BannerEntryPoint.valueOf(point.name), bannerInteractor, billing)
    }
    val injectDataMapper = InjectDataMapper()
    return BannerViewModel(
        entryPoint,
        Dispatchers.IO,
        BannerStrategyFactory(strategy(BannerEntryPoint.ONBOARDING), strategy(entryPoint)),
        bannerInteractor,
        appStartInteractor,
        CommandFactory(),
        injectDataMapper,
        UpdatePriceManager(injectDataMapper, ProductPriceMapper(billing)),
        billing,
        savedStateHandle,
    )
}
