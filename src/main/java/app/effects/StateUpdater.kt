/*
 * Implements a set of one-argument functions in one class and picks the body from the case number
 * fixed at construction. Most bodies take one of three shapes. Some are state reducers that copy
 * an immutable state with one field taken from the captured value. Some are factories that build a
 * view model from a screen's arguments plus dependencies taken from the app component's providers.
 * The rest are callbacks that pass their input to a method of the captured object. Payload and
 * input are both untyped, so each body casts them, and a wrong pairing of caseId and payload fails
 * at the first cast.
 */
package app.effects

import androidx.compose.runtime.DisposableEffectScope
import appstart.AppStartInteractor
import authorization.AuthorizationScreen
import app.network.AuthorizationScreenModel
import authstate.ScanSource
import app.barcode3.BarcodeScanViewModel
import app.coroutine.sync.BrandSearchViewModel
import app.model.BrandState
import app.search.brand.PagingBrandUi
import commands.CommandFactory
import app.community.CommunityScreen
import app.community.CommunityViewModel
import data.AuthorizationInteractor
import app.data.ChatQuestionLoader
import app.data.DataHolder
import data.HttpCallExecutor
import app.data.NetworkMonitor
import data.Repository
import app.data.SkinRepository
import app.inject.AppActivityComponent
import app.inject.AppComponent
import app.inject.ArgumentValidator
import app.inject.AuthorizationScreenModelFactory
import app.inject.ClassRegistry
import app.inject.EmailAuthorizationViewModelFactory
import app.inject.GalleryImageViewModelFactory
import app.inject.ImageResultViewModelFactory
import app.inject.OnboardingViewModelFactory
import app.inject.UrlBuilder
import app.authorization.EmailAuthorizationViewModel
import email.EmailVerificationScreen
import app.gallery.GalleryImageScreen
import app.gallery.GalleryImageViewModel
import app.gallery2.GalleryState
import app.game.MysteryGameState
import helpers.AppHelpers
import productHistory.HistoryScreenState
import history.HistorySegment
import home.action.HomeScreenState
import app.navigation.ImageResultScreen
import app.navigation.ImageResultViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lambdas.DisposeHandler
import app.ui.ValueProvider
import product3.MysteryProduct
import app.mystery.BoardInfoUi
import app.mystery.GameBoardUi
import mysteryui.MysteryGameDefaults
import app.mystery.ProductInfoUi
import app.notification.NotificationViewModel
import app.notification.state.PermissionStatusChanged
import app.onboarding.OnboardingScreen
import app.onboarding.OnboardingViewModel
import app.job.continuation.ProductScreen
import app.job.continuation.ProductViewModel
import app.productmatch.ProductMatchTypeExplanationState
import app.product.scan.ProductScanViewModel
import app.productsubmit.ProductSubmitViewModel
import progress.ProgressState
import qa.discussion.QaScreenState
import app.community3.CommunityQuestionViewModel
import recognition.ImageRecognitionRepository
import repository.AnalyticsRepository
import repository.ProductRepository
import repository.UserRepository
import scan.ScanState
import app.scan.ScanViewModel
import scannerstate.ScannerState
import settings.SettingsRepository
import app.init.RemoteConfigSetup
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.scan.barcode.SubmitProductScreen
import submitproduct.SubmitProductViewModel
import app.skin.sync.SkinSyncCoordinator
import app.topic.PagingTopicQuestionsUi
import app.topic.TopicInfoUi
import app.text2.FromResourceFormat
import app.user.Anonymous
import app.user.LoggedIn
import app.user.UserIdentity
import util.mapToItemType
import ga0.d
import m80.b
import m80.c

/** Several small lambda bodies in one class; [caseId] selects the body, [payload] is its captured value. */
class StateUpdater(val payload: Any?, val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Any caseId outside 0 to 28, negative ones included, falls to the else branch. That branch
     * copies HomeScreenState with an avatar mapped from the user and a toolbar title formatted
     * from a string resource with one argument: the fixed name "Acmeuser" for an Anonymous user,
     * or the user's own name when LoggedIn.
     */
    override fun invoke(input: Any?): Any? = when (caseId) {
        // Replaces only authorizationState; copy keeps every other ScannerState field as it was.
        0 -> {
                        (payload as ScanSource).let {
                            (input as ScannerState).copy(authorizationState = it)
                        }
                    }
        1 -> {
                        (payload as AuthorizationScreen).let {
                            (input as AuthorizationScreenModelFactory).run {
                                // The activity component must be an AppActivityComponent, or this
                                // cast throws ClassCastException. Each call builds a new
                                // SettingsRepository and AuthorizationInteractor, so screen models
                                // made here get their own instances of both. Only the skin sync
                                // coordinator comes from a provider.
                                val appComponent = (viewModelComponent.activityComponent as AppActivityComponent).appComponent
                                AuthorizationScreenModel(
                        authenticationArguments = it.authenticationArguments,
                        authorizationInteractor = AuthorizationInteractor(
                            settingsRepository = SettingsRepository(
                                dispatcher = RemoteConfigSetup.getMainDispatcher(),
                                skinSyncCoordinator = appComponent.skinSyncCoordinatorProvider.get() as SkinSyncCoordinator,
                            ),
                            purchaseManager = AppComponent.createPurchaseRepository(appComponent),
                        ),
                    )
                                        }
                        }
                    }
        2 -> {
                        (payload as CommunityScreen).let {
                            (input as ClassRegistry).run {
                                // The screen supplies only its position; the other three
                                // dependencies come from providers, and each as cast throws if a
                                // provider yields another type.
                                val appComponent = viewModelComponent.appComponent
                                CommunityViewModel(it.position, appComponent.communityQuestionViewModelProvider.get() as CommunityQuestionViewModel, appComponent.imageRecognitionRepositoryProvider.get() as ImageRecognitionRepository, appComponent.userRepositoryProvider.get() as UserRepository)
                            }
                        }
                    }
        // Each call wraps uiState in a new PagingTopicQuestionsUi, so the state gets a new wrapper
        // even when uiState is the same object.
        3 -> {
                        (payload as CommunityViewModel).let {
                            (input as QaScreenState).copy(faqQuestions = PagingTopicQuestionsUi(it.uiState))
                        }
                    }
        4 -> {
                        (payload as TopicInfoUi).let {
                            (input as QaScreenState).copy(topicDetailsUi = it)
                        }
                    }
        5 -> {
                        (payload as OnboardingScreen).let {
                            (input as OnboardingViewModelFactory).run {
                                // Same pattern as case 2, except that the purchase repository is
                                // built by AppComponent.createPurchaseRepository rather than taken
                                // from a provider.
                                val appComponent = viewModelComponent.appComponent
                                OnboardingViewModel(it.onboardingName, appComponent.appStartInteractorProvider.get() as AppStartInteractor, appComponent.commandFactoryProvider.get() as CommandFactory, AppComponent.createPurchaseRepository(appComponent), appComponent.userRepositoryProvider.get() as UserRepository)
                            }
                        }
                    }
        6 -> {
                        (payload as GalleryImageScreen).let {
                            (input as GalleryImageViewModelFactory).run {
                                // Uses nothing from the factory; the view model depends only on
                                // the screen's gallery image.
                                GalleryImageViewModel(it.galleryImage)
                            }
                        }
                    }
        7 -> {
                        (payload as GalleryImageViewModel).let {
                            (input as GalleryState).copy(model = it.galleryImage.uri)
                        }
                    }
        8 -> {
                        (payload as DataHolder).run {
                            // Cases 8 to 12 are callbacks: the input is cast to the type that
                            // handle expects and passed to the payload, and handle's result
                            // becomes this function's result. Cases 8, 10 and 11 expect u0.e_2;
                            // cases 9 and 12 expect u0.m_2.
                            handle(input as u0.e_2)
                        }
                    }
        9 -> {
                        (payload as SkinRepository).run {
                            handle(input as u0.m_2)
                        }
                    }
        10 -> {
                        (payload as Repository).run {
                            handle(input as u0.e_2)
                        }
                    }
        11 -> {
                        (payload as HttpCallExecutor).run {
                            handle(input as u0.e_2)
                        }
                    }
        12 -> {
                        (payload as ChatQuestionLoader).run {
                            handle(input as u0.m_2)
                        }
                    }
        13 -> {
                        (payload as NetworkMonitor).let {
                            @Suppress("UNCHECKED_CAST")
                            AppHelpers.switchToAnonymousUser(it, input as Continuation<Any?>)
                        }
                    }
        14 -> {
                        (payload as e9.e_2).let {
                            // The cast is to a nullable type, so a null input passes. The value is
                            // otherwise unused, and this case always returns Unit.
                            input as IOException?
                            it.Y = true
                            Unit
                        }
                    }
        15 -> {
                        (payload as ImageResultScreen).let {
                            (input as ImageResultViewModelFactory).run {
                                val appComponent = viewModelComponent.appComponent
                                // The screen's searchId becomes imagePath, and the rate-app
                                // trigger is built by AppComponent.createRateAppSource instead of
                                // coming from a provider.
                                ImageResultViewModel(
                        imagePath = it.searchId,
                        scanViewModel = appComponent.barcodeScanViewModelProvider.get() as BarcodeScanViewModel,
                        analyticsRepository = appComponent.analyticsRepositoryProvider.get() as AnalyticsRepository,
                        rateAppTrigger = AppComponent.createRateAppSource(appComponent),
                        productScanViewModel = appComponent.productScanViewModelProvider.get() as ProductScanViewModel,
                    )
                                        }
                        }
                    }
        16 -> {
                        (payload as SubmitProductScreen).let {
                            (input as ArgumentValidator).run {
                                // Barcode value and format come from the screen; only the scan
                                // view model comes from the app component.
                                SubmitProductViewModel(it.barcodeValue, it.barcodeFormat, viewModelComponent.appComponent.scanViewModelProvider.get() as ScanViewModel)
                            }
                        }
                    }
        17 -> {
                        (payload as ScanState).let {
                            (input as ProgressState).copy(progress = (it.typedPath / 8F).coerceIn(0F, 1F), isEnabled = it.isEnabled)
                        }
                    }
        18 -> {
                        (payload as EmailVerificationScreen).let {
                            (input as EmailAuthorizationViewModelFactory).run {
                                val appComponent = viewModelComponent.appComponent
                                // The screen supplies email and arguments; the skin sync
                                // coordinator and analytics repository come from providers.
                                EmailAuthorizationViewModel(it.email, it.arguments, appComponent.skinSyncCoordinatorProvider.get() as SkinSyncCoordinator, appComponent.analyticsRepositoryProvider.get() as AnalyticsRepository)
                            }
                        }
                    }
        19 -> {
                        (payload as BrandSearchViewModel).let {
                            (input as BrandState).copy(brands = PagingBrandUi(it.pagingBrandFlow))
                        }
                    }
        20 -> {
                        @Suppress("UNCHECKED_CAST")
                        (payload as m80.v_2<Any, Any>).let {
                            val scope = input as g80.c_2
                            // The steps run in a fixed order. First the attributes value is
                            // obtained from scope.w. Then the config is looked up by it.key and
                            // passed to it.c. The result goes to it.b together with the scope, and
                            // finally to attributes.f together with the key.
                            val attributes = scope.w.a(m80.w_2.a, ValueProvider(17)) as h90.d_2
                            // The !! throws NullPointerException when no entry exists for it.key,
                            // before c, b or f run.
                            val config = scope.Y.b.get(it.key)!!
                            val pluginData = it.c(config as Function1<Any, Unit>)
                            it.b(pluginData, scope)
                            attributes.f(it.key, pluginData)
                            Unit
                        }
                    }
        21 -> {
                        (payload as k80.e_2).let {
                            // The input is only checked as a nullable Throwable, so null passes.
                            // The payload is closed whether or not a throwable is supplied, and
                            // Unit is returned.
                            input as Throwable?
                            it.close()
                            Unit
                        }
                    }
        22 -> {
                        (input as KTypeProjection).let {
                            val variance = it.variance
                            // A null variance marks a star projection and renders as "*".
                            // Otherwise the type's text gets a variance prefix: an OUT projection
                            // of a type rendered as T gives "out T", and an INVARIANT one gives
                            // just "T".
                            if (variance == null) {
                                "*"
                            } else {
                                // The d(true) text is used only when the type is a ga0.w0_2; any
                                // other type falls back to toString().
                                val typeString = (it.type as? ga0.w0_2)?.d(true) ?: it.type.toString()
                                when (variance) {
                                    KVariance.INVARIANT -> typeString
                                    KVariance.IN -> "in $typeString"
                                    KVariance.OUT -> "out $typeString"
                                }
                            }
                        }
                    }
        23 -> {
                        (payload as ProductMatchTypeExplanationState).let {
                            // The previous state, which may be null, is ignored and the captured
                            // state is returned, so this update replaces the whole value.
                            input as ProductMatchTypeExplanationState?
                            it
                        }
                    }
        24 -> {
                        (payload as NotificationViewModel).run {
                            // A null input fails the cast to non-null Boolean before any action is
                            // pushed.
                            pushAction(PermissionStatusChanged(isEnabled = input as Boolean))
                        }
                    }
        25 -> {
                        (payload as ProductSubmitViewModel).let {
                            // The scope is only type-checked; the result is a new DisposeHandler
                            // built over the captured view model.
                            input as DisposableEffectScope
                            DisposeHandler(it, 9)
                        }
                    }
        26 -> {
                        (payload as HistorySegment).let {
                            (input as HistoryScreenState).copy(selectedHistorySegment = it)
                        }
                    }
        27 -> {
                        (payload as MysteryProduct).let {
                            (input as MysteryGameState).copy(gameBoard = GameBoardUi(
                    info = BoardInfoUi(
                        title = MysteryGameDefaults.title,
                        textProps = MysteryGameDefaults.textProps,
                    ),
                    currentProductInfo = ProductInfoUi(
                        imageUrl = it.image.url,
                        name = it.name,
                        countryCode = it.countryCode,
                    ),
                ))
                        }
                    }
        28 -> {
                        (payload as ProductScreen).let {
                            (input as UrlBuilder).run {
                                val appComponent = viewModelComponent.appComponent
                                // The screen supplies productId, and both repositories come from
                                // providers, as in the other factory cases.
                                ProductViewModel(it.productId, appComponent.productRepositoryProvider.get() as ProductRepository, appComponent.productScanViewModelProvider.get() as ProductScanViewModel)
                            }
                        }
                    }
        else -> {
                        (payload as UserIdentity).let {
                            (input as HomeScreenState).copy(
                    avatarUi = it.userAvatar.mapToItemType(),
                    toolbarTitleWithName = FromResourceFormat(
                        stringResId = R.string.home_screen_toolbar_title,
                        formatArgs = listOf(
                            when (it) {
                                is Anonymous -> "Acmeuser"
                                is LoggedIn -> it.name
                            },
                        ),
                    ),
                )
                        }
                    }
    }
}
