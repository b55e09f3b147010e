/*
 * Activity that keeps the splash screen up while the HitResult view model is loading and sets up
 * Hilt's component manager and view-model factory by hand. It turns on edge-to-edge light system
 * bars and sets Compose content. Launch extras and later intents become MainActivityActions or
 * DeepLinkAction values passed to viewModel.onAction. initComponent performs super.onCreate and
 * stores the retained ComponentDelegate, and onDestroy clears that delegate's extras.
 */
package com.cyridex.cosmetics.presentation

import a20.fromBundle
import a80.ViewModelFactory
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import app.delegate2.ComponentDelegate
import di.ActivityComponentManager
import di.ViewModelCleaner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import de.BannerEntryPoint
import app.preview.ColorPalette
import me0.LogSink
import app.item2.Analytics
import r8.ScreenModule
import r8.createScreenContent
import app.navigation5.BannerScreen
import app.navigation5.OnboardingScreen
import app.navigation5.TabsState
import w8.NavigationLocalHost
import w8.NavigationSetup
import app.notification3.ActivityStartCallback
import app.notification3.HitResult
import yy.DeepLinkAction
import app.notification3.MainActivityActions

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    /**
     * viewModels() is lazy and builds the model through defaultViewModelProviderFactory below on
     * first access.
     */
    val viewModel: HitResult by viewModels()


    init {
         // ComponentActivity fires context-available listeners during its onCreate, which here
         // runs inside initComponent.
         addOnContextAvailableListener(ActivityStartCallback(this))
    }

    // region --- ViewModel setup
    private var delegate: ComponentDelegate? = null
// endregion

    // region --- Hilt generated component
    private val lock = Any()
    /**
     * Volatile lets the unlocked null check see a fully built manager written by another thread.
     */
    @Volatile private var componentManager: ActivityComponentManager? = null

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    // Double-checked lazy creation of the component manager
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this, 0)
                }
            }
        }
        return componentManager!!
    }
    // endregion

    @JvmField var injected = false

    // region --- ViewModel factory
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        // Wraps the default factory so Hilt view models are injected and other view models fall
        // back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()

        // The splash stays up for as long as isLoading returns true.
        splashScreen.setKeepOnScreenCondition { viewModel.isLoading }
        // Paints the splash view with the app background colour before removing it.
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            splashScreenViewProvider.view.setBackgroundColor(
                ColorPalette.backgroundColor.toArgb(),
            )
            splashScreenViewProvider.remove()
        }

        // installSplashScreen has to come before super.onCreate, which initComponent calls.
        initComponent(savedInstanceState)

        val unSelectedColor = ColorPalette.backgroundColor.toArgb()
        // Both scrims share one colour, so the navigation bar looks the same whether the system is
        // in light or dark mode.
        val selectedColor = ColorPalette.backgroundColor.toArgb()
        val navigationBarStyle = SystemBarStyle.light(
            unSelectedColor,
            selectedColor,
        )

        // Transparent scrims let the content draw behind the status bar.
        val transparentStatusBarStyle = SystemBarStyle.light(
            Color.Transparent.toArgb(),
            Color.Transparent.toArgb(),
        )

        enableEdgeToEdge(
            statusBarStyle = transparentStatusBarStyle,
            navigationBarStyle = navigationBarStyle,
        )

        setContent(content = { StartHost() })

        // Skipped on recreation, such as after rotation, so the launch extras are not replayed
        // into a view model that has survived.
        if (savedInstanceState == null) {
            intent.extras?.let {
                viewModel.onAction(MainActivityActions(it.fromBundle()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delegate belongs to a retained view model that outlives this activity, so its copy
        // of this activity's creation extras is dropped here.
        delegate?.extras = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Analytics.logEvent(LogSink, "NEW_INTENT")
        ComponentDelegate.initialize()

        // Intents with any other action are ignored.
        when (intent.action) {
            Intent.ACTION_MAIN -> {
                // Unlike onCreate, this still sends an action when there are no extras, with a
                // null request.
                val request = intent.extras?.fromBundle()

                viewModel.onAction(MainActivityActions(request))
            }

            Intent.ACTION_VIEW -> {
                viewModel.onAction(DeepLinkAction(intent.data))
            }
        }
    }


    fun initComponent(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // If this returns early, delegate stays null, and onDestroy's safe call allows for that.
        if (application !is GeneratedComponentManager<*>) return

        val retainedComponentManager = componentManager().host as ActivityComponentManager
        val activity = retainedComponentManager.activity
        val host = retainedComponentManager.host as MainActivity

        val factory = ViewModelFactory(host, 1)

        val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
        val modelClass = ViewModelCleaner::class
        val canonicalName = modelClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Matches ViewModelProvider's default key, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.C", so this returns the same
        // retained instance as a plain get by class.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        val delegate = provider.get(key, modelClass).componentDelegate
        this.delegate = delegate

        // Only fills empty extras. After recreation they are empty again because onDestroy cleared
        // them, so each new activity supplies its own.
        if (delegate.extras == null) {
            delegate.extras = defaultViewModelCreationExtras
        }
    }

    @Composable
    fun ScreenHost() {
        val navigationSetup = TabsState.instance
        // remember is keyed on TabsState.instance, so the screen content is rebuilt only when that
        // instance changes.
        val content = remember(navigationSetup) { ScreenModule.createScreenContent(navigationSetup) }

        NavigationLocalHost.Host(
            screenContent = content,
            context = NavigationSetup(2),
        )
    }

    @Composable
    fun OnboardingContent(namePath: String) {
        val onboarding = OnboardingScreen(namePath)
        val content = ScreenModule.createScreenContent(onboarding)

        NavigationLocalHost.Host(screenContent = content, context = NavigationSetup(2))
    }

    @Composable
    fun BannerRoute() {
        val banner = BannerScreen(BannerEntryPoint.ONBOARDING)
        val content = ScreenModule.createScreenContent(banner)

        // Unlike the other hosts, this one passes no context and uses the Host's default.
        NavigationLocalHost.Host(screenContent = content)
    }
}
