/*
 * Hosts the skin screen. It keeps a pending action taken from navigation results and obtains a
 * HomeViewModel from the ViewModelStoreOwner found for the composition. It also builds and caches
 * the destination screens and tabs it may hand off to, renders the start tab and a
 * camera-permission dialog, and sets up effects keyed on the pending action, the selected tab, the
 * view model's events and the lifecycle. Inside Content, nearly every cached value follows one
 * pattern: the slot value from H is reused unless its change check is true or it still equals the
 * `empty` marker from l_2.a, in which case it is rebuilt and passed to b0. The holders
 * `dialogVisible` and `tabNavigatorState` are created once and shared by the dialog actions, the
 * tab content, the effects and the event handler.
 */
package app.screen2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import callbacks.RestartCallback
import common.ScreenHelpers
import core.CurrentTabProducer
import dialogactions.CloseDialogAction
import dialogactions.RequestPermissionAction
import dialogs.DialogLocals
import dialogs.DialogNavigator
import dialogs.DialogScreen
import effects.EffectBlock
import app.util4.l0_2
import app.editor.commands.o0_2
import navigation.DialogDestination
import navigation.HistoryTabDestination
import navigation.HomeTabDestination
import navigation.PageDestination
import navigation.PaywallDestination
import navigation.ProductAnalysisDestination
import app.navigation5.Screen
import app.navigation5.ScreenHandler
import navigation.StartTabDestination
import navigation.StickerListDestination
import pages.PageType
import paywall.PaywallPlacement
import permissions.PermissionResultCallback
import app.skinhelper3.BannerResult
import app.skinhelper3.MysteryResult
import tab.OnSkinTab
import x1.f2_2
import x1.l_2
import x1.o_2
import x1.p0_2
import x1.u0_2
import x1.u_2
import s4.b
import r8.a
import z8.a
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class SkinScreen : ScreenHandler, PendingActionHolder, app.ui.compose3.ScreenContent {
    /**
     * Set only by handleScreen and read during Content. It stays null until a BannerResult or
     * MysteryResult arrives, and nothing in this class clears it.
     */
    override var state: ActionHandler? = null

    /**
     * Any other Screen leaves the current action as it was, so an earlier FromBanner or
     * FromMysteryProduct stays pending. Because the BannerResult check returns early, a result
     * matching both types becomes FromBanner.
     */
    override fun handleScreen(result: Screen) {
        if (result is BannerResult) {
            state = FromBanner(result)
            return
        }
        if (result is MysteryResult) {
            state = FromMysteryProduct(result)
        }
    }

    /**
     * Computed by ScreenHelpers.screenKey from this instance on every read rather than stored.
     */
    override val key: String
        get() = ScreenHelpers.screenKey(this)

    /** Voyager composes the screen through this; the compiled-form body below does the work. */
    @Composable
    override fun Content() = Content(0, o_2.of(currentComposer))

    /**
     * The `changed` flags are handed unchanged to RestartCallback at the end. Entered from
     * Content(), they are always 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun Content(changed: Int, rawComposer: androidx.compose.runtime.Composer) {
        val composer = o_2.of(rawComposer)
        val policy = p0_2.f
        composer.T(1369133883)
        // Skip when neither the screen nor the parent requested a recomposition
        if (((changed or (if (composer.h(this)) 4 else 2)) and 3) == 2 && composer.y()) {
            composer.L()
        } else {
            composer.S(784502774)
            val context = composer.k(LocalContext) as Context
            val lifecycleOwner = composer.k(LocalLifecycleOwner) as LifecycleOwner
            // Without a store owner no view model can be obtained, so composition stops here with
            // IllegalStateException.
            val storeOwner = s6.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // classChanged, together with an empty slot, decides whether the lookup below runs.
            // Otherwise the view model already held in the slot is reused.
            val classChanged = o0_2.u(l0_2.a, HomeViewModel::class.java, composer, 322912341)
            var viewModelSlot = composer.H()
            val empty = l_2.a
            // Builds the view model through the activity's Hilt factory
            if (classChanged || viewModelSlot == empty) {
                // The lifecycle owner must also offer a default factory. It is passed, with the
                // activity, into the call that yields delegateFactory.
                val factoryOwner = lifecycleOwner as? HasDefaultViewModelProviderFactory
                    ?: throw IllegalArgumentException(
                        s4.c_2.f(lifecycleOwner, " is not a androidx.lifecycle.HasDefaultViewModelProviderFactory")
                    )
                val viewModelStore = storeOwner.viewModelStore
                    ?: throw IllegalArgumentException(
                        s4.e_2.g(storeOwner, " is null or have a null viewModelStore")
                    )
                // The activity resolved from the Context is used twice: for the delegate factory
                // and for the entry point whose fields go into the component builder.
                val activity = mc0.c_2.C(context)
                val delegateFactory = s4.c_2.c(factoryOwner, activity, "activity", "delegateFactory")
                val entryPoint = w3.n_2.h0(activity, u8.c_2::class.java) as u8.c_2 as r9.g_2
                val keySet = r9.g_2.a()
                val componentBuilder = i8.s_2(11, entryPoint.a, entryPoint.b)
                val factory = a80.e_2(keySet, delegateFactory, componentBuilder)
                val extras = o0_2.r(factoryOwner, viewModelStore, "store", factory, "factory")
                val provider = s4.c_2.d(extras, "defaultCreationExtras", viewModelStore, factory, extras)
                val modelClass = s4.e_2.l(
                    HomeViewModel::class.java,
                    "modelClass",
                    HomeViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                // The qualified name is passed with the DefaultKey prefix string to o0_2.f. Local
                // and anonymous classes have none, so they are rejected before that call.
                val qualifiedName = modelClass.b()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                viewModelSlot = o0_2.f(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:",
                    qualifiedName,
                    provider,
                    modelClass,
                    composer
                )
            }
            // The slot is cast to ViewModel and then to HomeViewModel. A slot holding any other
            // object throws ClassCastException.
            val storedViewModel = viewModelSlot as ViewModel
            composer.p(false)
            composer.p(false)
            val viewModel = storedViewModel as HomeViewModel
            // The converted ui state is not read here; it is only handed to SkinTabContent for the
            // start tab.
            val uiState = m3.d_2.F(viewModel.uiState(), composer)
            val navigator = w8.i.e(w8.i.a, composer) as w8.c_2
            val dialogNavigator = composer.k(DialogLocals.localDialogNavigator) as DialogNavigator

            // A new PageDestination is built on every pass, so productPageChanged decides whether
            // r8.a_2.a runs again. The paywall, product analysis and sticker list screens below
            // use the same check.
            val productPage = PageDestination(PageType.PRODUCT)
            composer.S(950928433)
            composer.S(1157296644)
            val productPageChanged = composer.f(productPage)
            var productScreenSlot = composer.H()
            if (productPageChanged || productScreenSlot == empty) {
                productScreenSlot = r8.a_2.a(productPage)
                composer.b0(productScreenSlot)
            }
            composer.p(false)
            val productScreen = productScreenSlot as s8.a_2
            composer.p(false)

            // Tab screens are cast to OnSkinTab as soon as they are created. A provider yielding
            // another type therefore fails when the slot is filled, not later when the tab is
            // used.
            composer.R(573979518)
            composer.R(-1886940354)
            val homeTabProvider = HomeTabDestination
            val homeTabChanged = composer.f(homeTabProvider)
            var homeTabSlot = composer.H()
            if (homeTabChanged || homeTabSlot == empty) {
                homeTabSlot = r8.a_2.a(homeTabProvider) as OnSkinTab
                composer.b0(homeTabSlot)
            }
            val homeTab = homeTabSlot as OnSkinTab
            composer.p(false)
            composer.p(false)

            composer.R(573979518)
            composer.R(-1886940354)
            val historyTabProvider = HistoryTabDestination
            val historyTabChanged = composer.f(historyTabProvider)
            var historyTabSlot = composer.H()
            if (historyTabChanged || historyTabSlot == empty) {
                historyTabSlot = r8.a_2.a(historyTabProvider) as OnSkinTab
                composer.b0(historyTabSlot)
            }
            val historyTab = historyTabSlot as OnSkinTab
            composer.p(false)
            composer.p(false)

            val localLifecycleOwner = composer.k(q6.g_2.a) as LifecycleOwner
            composer.R(-1468700367)
            var tabNavigatorSlot = composer.H()
            // Unlike the keyed slots, this holder has no change check. It is created with a null
            // value the first time and the same instance is kept afterwards, which lets every
            // consumer share one tab navigator reference.
            if (tabNavigatorSlot == empty) {
                tabNavigatorSlot = u_2.z(null, policy)
                composer.b0(tabNavigatorSlot)
            }
            val tabNavigatorState = tabNavigatorSlot as u0_2
            composer.p(false)
            // The holder may still hold null, in which case currentTab is null as well.
            val tabNavigator = tabNavigatorState.value as z8.c_2?
            val currentTab = tabNavigator?.a()
            composer.R(-1468697937)
            val currentTabChanged = composer.f(currentTab)
            var selectedTabSlot = composer.H()
            // Rebuilt whenever currentTab changes. The CurrentTabProducer reads the same navigator
            // holder rather than a copied value.
            if (currentTabChanged || selectedTabSlot == empty) {
                selectedTabSlot = u_2.w(CurrentTabProducer(tabNavigatorState, 1))
                composer.b0(selectedTabSlot)
            }
            val selectedTab = selectedTabSlot as f2_2
            composer.p(false)

            val paywall = PaywallDestination(PaywallPlacement.PRO_PLUG)
            composer.S(950928433)
            composer.S(1157296644)
            val paywallChanged = composer.f(paywall)
            var paywallScreenSlot = composer.H()
            if (paywallChanged || paywallScreenSlot == empty) {
                paywallScreenSlot = r8.a_2.a(paywall)
                composer.b0(paywallScreenSlot)
            }
            composer.p(false)
            val paywallScreen = paywallScreenSlot as s8.a_2
            composer.p(false)

            composer.S(950928433)
            composer.S(1157296644)
            val productAnalysisProvider = ProductAnalysisDestination
            val productAnalysisChanged = composer.f(productAnalysisProvider)
            var productAnalysisSlot = composer.H()
            if (productAnalysisChanged || productAnalysisSlot == empty) {
                productAnalysisSlot = r8.a_2.a(productAnalysisProvider)
                composer.b0(productAnalysisSlot)
            }
            composer.p(false)
            val productAnalysisScreen = productAnalysisSlot as s8.a_2
            composer.p(false)

            composer.S(950928433)
            composer.S(1157296644)
            val stickerListProvider = StickerListDestination
            val stickerListChanged = composer.f(stickerListProvider)
            var stickerListSlot = composer.H()
            if (stickerListChanged || stickerListSlot == empty) {
                stickerListSlot = r8.a_2.a(stickerListProvider)
                composer.b0(stickerListSlot)
            }
            composer.p(false)
            val stickerListScreen = stickerListSlot as s8.a_2
            composer.p(false)

            composer.R(1363075871)
            composer.R(-528883110)
            val dialogProvider = DialogDestination
            val dialogChanged = composer.f(dialogProvider)
            var dialogSlot = composer.H()
            if (dialogChanged || dialogSlot == empty) {
                val screen = r8.a_2.a(dialogProvider)
                // Only a DialogScreen may be cached. For any other result the exception is thrown
                // before b0, so the slot stays empty.
                if (screen !is DialogScreen) {
                    throw IllegalArgumentException("Current provider=[$dialogProvider] does not support dialogs")
                }
                dialogSlot = screen
                composer.b0(dialogSlot)
            }
            val dialogScreen = dialogSlot as DialogScreen
            composer.p(false)
            composer.p(false)

            composer.R(-1468670002)
            // The callback is built from the navigator, the product screen and the view model, so
            // a change to any of the three replaces it.
            val callbackChanged = composer.h(navigator) or composer.h(productScreen) or composer.h(viewModel)
            var callbackSlot = composer.H()
            if (callbackChanged || callbackSlot == empty) {
                callbackSlot = PermissionResultCallback(navigator, productScreen, viewModel, 11)
                composer.b0(callbackSlot)
            }
            val onPermissionResult = callbackSlot as Function1<Boolean, Unit>
            composer.p(false)
            // The permission object is given onPermissionResult and later passed to both the
            // request action and the event handler.
            val cameraPermission = om.c_2.j0("android.permission.CAMERA", onPermissionResult, composer, 6)

            composer.R(-1468658845)
            var dialogVisibleSlot = composer.H()
            // Created once with false. The request action and both close actions receive this
            // holder, and its value is what CameraPermissionDialog gets as showDialog.
            if (dialogVisibleSlot == empty) {
                dialogVisibleSlot = u_2.z(false, policy)
                composer.b0(dialogVisibleSlot)
            }
            val dialogVisible = dialogVisibleSlot as u0_2
            composer.p(false)

            composer.R(573979518)
            composer.R(-1886940354)
            val startTabProvider = StartTabDestination
            val startTabChanged = composer.f(startTabProvider)
            var startTabSlot = composer.H()
            if (startTabChanged || startTabSlot == empty) {
                startTabSlot = r8.a_2.a(startTabProvider) as OnSkinTab
                composer.b0(startTabSlot)
            }
            val startTab = startTabSlot as OnSkinTab
            composer.p(false)
            composer.p(false)

            // Only the start tab is rendered here, with SkinTabContent as its content. homeTab's
            // other uses, historyTab and the destination screens go only to the event handler
            // below.
            z8.e_2.a(
                startTab,
                null,
                f2.e_2.c(-692898772, SkinTabContent(viewModel, homeTab, tabNavigatorState, uiState, 0), composer),
                composer,
                24576
            )

            val showDialog = dialogVisible.value as Boolean
            composer.R(-1468610435)
            val permissionChanged = composer.f(cameraPermission)
            var requestSlot = composer.H()
            if (permissionChanged || requestSlot == empty) {
                // Keyed on the permission object, so a new permission object replaces the request
                // action while the dialog holder stays the same.
                requestSlot = RequestPermissionAction(cameraPermission, dialogVisible, 1)
                composer.b0(requestSlot)
            }
            val onRequest = requestSlot as Function0<Unit>
            // The dismiss and cancel actions have no change check. Each is created once, with its
            // own CloseDialogAction over the same holder and a different number.
            var dismissSlot = o0_2.i(-1468603907, composer, false)
            if (dismissSlot == empty) {
                dismissSlot = CloseDialogAction(dialogVisible, 2)
                composer.b0(dismissSlot)
            }
            val onDismiss = dismissSlot as Function0<Unit>
            var cancelSlot = o0_2.i(-1468599651, composer, false)
            if (cancelSlot == empty) {
                cancelSlot = CloseDialogAction(dialogVisible, 3)
                composer.b0(cancelSlot)
            }
            val onCancel = cancelSlot as Function0<Unit>
            composer.p(false)
            ScreenHelpers.CameraPermissionDialog(showDialog, onRequest, onDismiss, onCancel, composer, 3456, 0)

            // The pending action is passed to u_2.e beside an EffectBlock that holds this screen
            // and the tab navigator holder. The block is rebuilt only when h(this) reports a
            // change.
            val currentAction = state
            composer.R(-1468594575)
            val screenChanged = composer.h(this)
            var actionEffectSlot = composer.H()
            if (screenChanged || actionEffectSlot == empty) {
                actionEffectSlot = EffectBlock(this, tabNavigatorState, null, 26)
                composer.b0(actionEffectSlot)
            }
            val actionEffect = actionEffectSlot as Function2<Any?, Any?, Any?>
            composer.p(false)
            u_2.e(currentAction, actionEffect, composer)

            // The selected tab's current value is passed to u_2.e beside an EffectBlock built from
            // the view model and the selectedTab holder.
            val selected = selectedTab.value as z8.a_2?
            composer.R(-1468574782)
            val selectedChanged = composer.f(selectedTab) or composer.h(viewModel)
            var tabEffectSlot = composer.H()
            if (selectedChanged || tabEffectSlot == empty) {
                tabEffectSlot = EffectBlock(viewModel, selectedTab, null, 27)
                composer.b0(tabEffectSlot)
            }
            val tabEffect = tabEffectSlot as Function2<Any?, Any?, Any?>
            composer.p(false)
            u_2.e(selected, tabEffect, composer)

            val events = viewModel.events()
            composer.R(-1468558968)
            // Every object the handler is built from is part of this check. A rebuilt screen or
            // navigator therefore replaces the handler instead of leaving it holding the previous
            // instances.
            val handlerChanged = composer.f(cameraPermission) or composer.h(navigator) or
                composer.h(productScreen) or composer.h(viewModel) or composer.h(dialogNavigator) or
                composer.h(dialogScreen) or composer.h(historyTab) or composer.h(homeTab) or
                composer.h(productAnalysisScreen) or composer.h(paywallScreen) or composer.h(stickerListScreen)
            var eventHandlerSlot = composer.H()
            if (handlerChanged || eventHandlerSlot == empty) {
                eventHandlerSlot = SkinEventHandler(
                    cameraPermission,
                    navigator,
                    productScreen,
                    viewModel,
                    dialogNavigator,
                    dialogScreen,
                    historyTab,
                    homeTab,
                    productAnalysisScreen,
                    paywallScreen,
                    stickerListScreen,
                    dialogVisible,
                    tabNavigatorState,
                    null
                )
                composer.b0(eventHandlerSlot)
            }
            val eventHandler = eventHandlerSlot as fa0.l_2
            composer.p(false)
            // The view model's events are passed with the cached handler to d0.p_2.a.
            d0.p_2.a(events, null, null, null, eventHandler, composer, 0)

            composer.R(-1468385565)
            val viewModelChanged = composer.h(viewModel)
            var lifecycleSlot = composer.H()
            if (viewModelChanged || lifecycleSlot == empty) {
                // The LifecycleEffect is bound to the view model only. It is paired with the
                // lifecycle owner read from q6.g_2.a, not the LocalLifecycleOwner used for the
                // factory check.
                lifecycleSlot = LifecycleEffect(viewModel, 0)
                composer.b0(lifecycleSlot)
            }
            val lifecycleEffect = lifecycleSlot as Function1<Any?, Any?>
            composer.p(false)
            u_2.b(localLifecycleOwner, lifecycleEffect, composer)
        }
        // This runs after both the skipped and the full branch. When s() returns a scope, it
        // receives a RestartCallback holding this screen and the same changed flags.
        val scope = composer.s()
        if (scope != null) {
            scope.d = RestartCallback(this, changed, 25)
        }
    }
}
