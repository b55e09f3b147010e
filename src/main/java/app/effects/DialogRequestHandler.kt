/*
 * Turns one-off screen effects into navigation and dialog calls, for either the submit-product
 * screen or the main screen. Each public constructor fills the private one with a fixed caseIndex.
 * The shared fields provider, dependency and target hold different objects in each case. handle
 * then casts the event to that case's effect type and dispatches it. Effects that show dialogs
 * build a screen through r8.a_2.a and require it to be a DialogScreen.
 */
package app.effects

import app.dialogs.DialogNavigator
import app.dialogs.DialogScreen
import app.features.Feature
import app.main.ConfirmationResultHandler
import app.main.MainViewModel
import app.main.UseCaseJob
import app.main.model.CloseAll
import app.main.model.MainEffect
import app.main.model.OpenDetails
import app.main.model.ShowConfirmation
import app.main.model.ShowMessageDialog
import app.main.model.StartTask
import app.screens.ConfirmationDialogProvider
import app.screens.DetailScreenProvider
import app.screens.FeatureDialogProvider
import app.screens.MessageDialogProvider
import app.submitproduct.CloseScreen
import app.submitproduct.OpenNextScreen
import app.submitproduct.ShowFeatureDialog
import app.submitproduct.ShowQuitDialog
import app.submitproduct.SubmitProductEffect
import app.usecase.UseCase
import w8.c_2
import w8.d
import w8.e
import r8.a

/**
 * The untyped fields are read back with casts, so they must match caseIndex. Case 0 stores the
 * quit dialog, the outer router and the next screen; case 1 stores the use case, the scope and the
 * view model.
 */
class DialogRequestHandler private constructor(
    val caseIndex: Int,
    val router: c_2,
    val dialogController: DialogNavigator,
    val provider: Any?,
    val dependency: Any?,
    val target: Any?
) {
    /**
     * Builds case 0: the quit dialog goes to provider, the outer router to dependency and the next
     * screen to target.
     */
    constructor(
        router: c_2,
        dialogController: DialogNavigator,
        quitDialog: DialogScreen,
        outerRouter: c_2,
        nextScreen: s8.a_2
    ) : this(0, router, dialogController, quitDialog, outerRouter, nextScreen)

    /**
     * Builds case 1, with the arguments reordered: useCase goes to provider, scope to dependency
     * and viewModel to target.
     */
    constructor(
        router: c_2,
        scope: z80.a_2,
        dialogController: DialogNavigator,
        useCase: UseCase,
        viewModel: MainViewModel
    ) : this(1, router, dialogController, useCase, scope, viewModel)

    /**
     * Any caseIndex other than 0 is treated as the main-screen case; an event of the other case's
     * type throws ClassCastException.
     */
    suspend fun handle(event: Any?) {
        when (caseIndex) {
            0 -> handleDialogEvent(event as SubmitProductEffect)
            else -> handleGameEvent(event as MainEffect)
        }
    }

    suspend fun handleDialogEvent(event: SubmitProductEffect) {
        when (event) {
            CloseScreen -> router.d()
            // The quit dialog's result goes to a QuitResultHandler holding this same router.
            ShowQuitDialog -> dialogController.show(provider as DialogScreen, QuitResultHandler(router, 0))
            // The next screen opens on the outer router stored in dependency, not on router.
            OpenNextScreen -> (dependency as c_2).e(target as s8.a_2)
            ShowFeatureDialog -> {
                val screenProvider = FeatureDialogProvider(Feature.SUBMIT_PRODUCT)
                val dialog = r8.a_2.a(screenProvider)
                // require throws IllegalArgumentException when the provider's screen is not a
                // DialogScreen, so nothing is shown.
                require(dialog is DialogScreen) { "Current provider=[$screenProvider] does not support dialogs" }
                dialogController.show(dialog)
            }
        }
    }

    suspend fun handleGameEvent(event: MainEffect) {
        when (event) {
            CloseAll -> {
                // Pop every navigator from this one up to the root.
                var currentRouter: c_2? = router
                // The do-while runs at least once on router, which both constructors make
                // non-null, then follows each router's d link until it is null.
                do {
                    currentRouter!!.e.N(t8.b_2.a)
                    currentRouter = currentRouter.d
                } while (currentRouter != null)
            }
            // Starts a UseCaseJob for the stored use case through a20.a_2.I, using the scope held
            // in dependency.
            StartTask -> a20.a_2.I(dependency as z80.a_2, null, null, UseCaseJob(provider as UseCase, null, 0), 3)
            is ShowMessageDialog -> {
                val screenProvider = MessageDialogProvider(event.value)
                val dialog = r8.a_2.a(screenProvider)
                require(dialog is DialogScreen) { "Current provider=[$screenProvider] does not support dialogs" }
                dialogController.show(dialog)
            }
            is OpenDetails -> router.e(r8.a_2.a(DetailScreenProvider(event.value)))
            is ShowConfirmation -> {
                val screenProvider = ConfirmationDialogProvider(event.value)
                val dialog = r8.a_2.a(screenProvider)
                require(dialog is DialogScreen) { "Current provider=[$screenProvider] does not support dialogs" }
                // The confirmation's result goes to a ConfirmationResultHandler bound to the
                // stored MainViewModel.
                dialogController.show(dialog, ConfirmationResultHandler(target as MainViewModel, 2))
            }
        }
    }
}
