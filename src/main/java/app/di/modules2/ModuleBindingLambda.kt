/*
 * Acts as one function object whose construction key picks its behavior: building UI screens from
 * navigation screens, registering screen factories in a shared map, building a transition pair,
 * assembling a ProfileViewModel, or copying AccountState and review State values. Keys 3 and 15
 * store new instances keyed 4, 5, 6 and 16. Those branches run when the map entries are later
 * invoked.
 */
package app.di.modules2

import app.account.AccountState
import app.account.status.IdleStatus
import app.authorization.code.VerifyCodeDialogUiScreen
import app.authorization.dialog.AuthorizationDialogUiScreen
import app.authorization.origin.AuthSource
import app.category.CategoryUi
import app.community.CommunityThreadUiScreen
import app.coroutines.DispatcherModule
import app.data.ParameterBridge
import app.di.ActivityRetainedComponent
import app.di.AppComponent
import app.di.ProfileViewModelFactory
import app.email.EmailViewModel
import app.navigation5.AuthorizationDialogScreen
import app.navigation5.AuthorizationScreen
import app.navigation5.CommunityThreadScreen
import app.navigation5.VerifyCodeDialogScreen
import app.navigation5.VerifyCodeScreen
import app.productreview.IdleResult
import app.productreview.SubmitReviewResult
import app.productreview.TranslateErrorResult
import app.questionnaire.items.SuggestionUi
import app.userreview.State as ReviewState
import app.verification.VerifyCodeUiScreen
import app.viewmodel2.AuthorizationContentScreen
import app.viewmodel2.ProfileViewModel
import app.executor.g_2
import app.animation3.s_2
import app.animation3.y
import app.state5.z_2
import r8.b

// Screen registrations, transitions and state updates, chosen by [moduleKey].
class ModuleBindingLambda(
    private val moduleKey: Int,
) : Function1<Any?, Any?> {

    /**
     * Discards the screen argument, so the instance always takes key 7 and builds a
     * ProfileViewModel.
     */
    constructor(screen: AuthorizationContentScreen) : this(7)

    /**
     * Each branch casts value to the type it expects, so the wrong type for the key throws
     * ClassCastException. Keys 1, 18 and 20 ignore value and return Unit, and any key outside 0 to
     * 26 falls to the else branch.
     */
    override fun invoke(value: Any?): Any? = when (moduleKey) {
        0 -> {
            val provider = value as VerifyCodeScreen
            VerifyCodeUiScreen(provider.email, provider.origin)
        }
        1 -> Unit
        2 -> {
            val easing = z_2.c
            // Enter and exit are built from identical arguments (300, 0, the same easing and 2)
            // and differ only in calling y.c versus y.d.
            val enter = y.c(g_2.Y(300, 0, easing, 2), 2)
            val exit = y.d(g_2.Y(300, 0, easing, 2), 2)
            s_2(enter, exit)
        }
        3 -> {
            val authorizationFactory = ModuleBindingLambda(4)
            val factories = r8.a_2.b
            // Keys are screen classes, and each value is a new instance whose key selects the
            // matching construction branch below; for example, AuthorizationDialogScreen maps to
            // key 5.
            factories.put(AuthorizationScreen::class, authorizationFactory)
            val dialogFactory = ModuleBindingLambda(5)
            factories.put(AuthorizationDialogScreen::class, dialogFactory)
            val verifyCodeFactory = ModuleBindingLambda(6)
            factories.put(VerifyCodeDialogScreen::class, verifyCodeFactory)
            Unit
        }
        4 -> {
            val source = AuthSource.PROFILE
            AuthorizationContentScreen()
        }
        5 -> {
            val provider = value as AuthorizationDialogScreen
            AuthorizationDialogUiScreen(provider.origin)
        }
        6 -> {
            val provider = value as VerifyCodeDialogScreen
            VerifyCodeDialogUiScreen(provider.email, provider.origin)
        }
        7 -> {
            val factory = value as ProfileViewModelFactory
            val source = AuthSource.PROFILE
            val component = factory.component
            val profileController = component.appComponent.profileControllerProvider.get()
            // profileController comes from factory.component.appComponent, while the coordinator
            // and purchase repository come from the appComponent behind activityRetainedComponent.
            // That component must really be an ActivityRetainedComponent, or the cast throws.
            val appComponent = (component.activityRetainedComponent as ActivityRetainedComponent).appComponent
            val dispatcher = DispatcherModule.provideDispatcher()
            val skinSyncCoordinator = appComponent.skinSyncCoordinatorProvider.get()
            // EmailViewModel and the purchase repository must exist before ParameterBridge, which
            // is the second ProfileViewModel argument.
            val emailViewModel = EmailViewModel(dispatcher, skinSyncCoordinator)
            val purchaseRepository = AppComponent.createPurchaseRepository(appComponent)
            val parameterBridge = ParameterBridge(emailViewModel, purchaseRepository)
            ProfileViewModel(profileController, parameterBridge)
        }
        8 -> (value as AccountState).copy(snackbarMessage = null)
        // Clears the error and both loading flags but keeps the current status, unlike keys 10 to
        // 12 and 14, which also reset status to IdleStatus.
        9 -> (value as AccountState).copy(
            errorMessage = null,
            isLoading = false,
            isRefreshing = false,
        )
        10 -> (value as AccountState).copy(
            errorMessage = null,
            isLoading = false,
            isRefreshing = false,
            status = IdleStatus,
        )
        11 -> (value as AccountState).copy(
            errorMessage = null,
            isLoading = false,
            isRefreshing = false,
            status = IdleStatus,
        )
        12 -> (value as AccountState).copy(
            errorMessage = null,
            isLoading = false,
            isRefreshing = false,
            status = IdleStatus,
        )
        // Only raises isLoading, and any existing errorMessage and status are kept.
        13 -> (value as AccountState).copy(isLoading = true)
        14 -> (value as AccountState).copy(
            errorMessage = null,
            isLoading = false,
            isRefreshing = false,
            status = IdleStatus,
        )
        15 -> {
            val threadFactory = ModuleBindingLambda(16)
            val factories = r8.a_2.b
            factories.put(CommunityThreadScreen::class, threadFactory)
            Unit
        }
        16 -> {
            val provider = value as CommunityThreadScreen
            CommunityThreadUiScreen(provider.thread)
        }
        // Keys 17 and 19 map a list item to its id.
        17 -> (value as SuggestionUi).id
        18 -> Unit
        19 -> (value as CategoryUi).id
        20 -> Unit
        21 -> (value as ReviewState).copy(isLoading = false)
        22 -> (value as ReviewState).copy(isLoading = true)
        // Keys 23, 25 and every unlisted key produce the same IdleResult copy.
        23 -> (value as ReviewState).copy(result = IdleResult)
        24 -> (value as ReviewState).copy(result = SubmitReviewResult)
        25 -> (value as ReviewState).copy(result = IdleResult)
        26 -> (value as ReviewState).copy(result = TranslateErrorResult)
        else -> (value as ReviewState).copy(result = IdleResult)
    }
}
