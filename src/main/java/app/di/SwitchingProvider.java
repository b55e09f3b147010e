/*
 * Builds objects on demand for a dependency container. get() picks one of two index tables by
 * switchId, then constructs the object for index, filling its constructor arguments mostly from
 * the provider fields of the shared AppComponent. Table 0 yields AssistedFactory wrappers, a
 * ScanViewModel, and PreviewHolder, PreviewRef and VelroVioStore instances. The other table yields
 * the ViewModel classes, a SessionController, many wrapper objects that keep a reference back to
 * this provider, and an IntValue. Entries needing per-screen state read the SavedStateHandle or
 * session controller provider from the holder, which that table casts to ViewModelComponent.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import barcode.BarcodeDatabase;

import app.tasks2.CoroutineTask;
import common.NetworkStateManager;
import common.RemoteConfigRepository;

import component.ComponentHolder;

import concurrent.AppDispatchers;
import concurrent.AppScope;

import data.account.AccountRepository;
import data.analytics.AnalyticsRepository;
import data.analytics.EventTracker;
import data.analytics.UserProperties;
import data.auth.AuthRepository;
import data.billing.BillingManager;
import data.billing.PurchaseVerifier;
import data.chat.ChatRepository;
import data.consent.ConsentRepository;
import data.diary.DiaryRepository;
import data.favorites.FavoritesRepository;
import data.history.HistoryRepository;
import data.ingredient.IngredientRepository;
import data.location.LocationRepository;
import app.tasks2.NotificationRepository;
import data.onboarding.OnboardingRepository;
import permission.PermissionChecker;
import data.photo.PhotoRepository;
import data.premium.PremiumStore;
import data.product.ProductRepository;
import data.routine.RoutineRepository;
import data.scan.ScanRepository;
import data.settings.SettingsRepository;
import data.skin.SkinProfileRepository;
import data.subscription.SubscriptionRepository;
import data.sun.SunExposureRepository;
import data.user.UserRepository;
import data.uv.UvIndexRepository;

import dispatch.DispatcherModule;

import empty.EmptyTips;

import kotlin.Unit;

import launcher.CoroutineHelpers;

import provider.Provider;

import review.ReviewPromptSource;

import scheduling.DefaultScheduler;

import ui.about.AboutViewModel;
import account.ui.AccountViewModel;
import ui.chat.ChatViewModel;
import ui.contact.ContactViewModel;
import ui.dashboard.DashboardViewModel;
import ui.diary.DiaryViewModel;
import ui.exposure.ExposureViewModel;
import ui.exposurehistory.ExposureHistoryViewModel;
import ui.faq.FaqViewModel;
import ui.favorites.FavoritesViewModel;
import ui.feedback.FeedbackViewModel;
import app.screen2.HomeViewModel;
import ui.ingredient.IngredientViewModel;
import ui.login.LoginViewModel;
import ui.main.MainViewModel;
import ui.offer.OfferViewModel;
import ui.onboardingintro.IntroViewModel;
import ui.paywall.PaywallViewModel;
import ui.photo.PhotoViewModel;
import ui.product.ProductViewModel;
import ui.productdetail.ProductDetailViewModel;
import ui.profile.ProfileViewModel;
import ui.profileedit.ProfileEditViewModel;
import ui.purchase.PurchaseViewModel;
import ui.purchase.RestoreViewModel;
import ui.quiz.QuizViewModel;
import ui.quizresult.QuizResultViewModel;
import app.screen.VelroVioStore;
import ui.routine.RoutineViewModel;
import ui.routineedit.RoutineEditViewModel;
import ui.routinelist.RoutineListViewModel;
import viewmodel.SavedQuestionsViewModel;
import ui.scan.ScanViewModel;
import ui.search.SearchViewModel;
import ui.session.SessionController;
import ui.settings.SettingsViewModel;
import ui.share.ShareViewModel;
import ui.skinprofile.SkinProfileViewModel;
import ui.splash.SplashViewModel;
import ui.subscription.SubscriptionViewModel;
import ui.timer.SunTimerViewModel;
import app.screen5.PreviewRef;
import app.sunscreen3.SunscreenTipsState;
import ui.tutorial.TutorialViewModel;
import app.coroutine5.UserViewModel;
import ui.uvalert.UvAlertViewModel;
import ui.uvdetail.UvDetailViewModel;
import ui.uvforecast.UvForecastViewModel;
import ui.uvhourly.UvHourlyViewModel;
import app.screen3.PreviewHolder;
import ui.uvinfo.UvInfoViewModel;
import ui.uvlocation.UvLocationViewModel;
import ui.uvmap.UvMapViewModel;
import uvindex.state.UvIndexOverviewState;
import ui.uvtips.UvTipsViewModel;
import ui.uvwidget.UvWidgetViewModel;
import ui.web.WebViewModel;

import util.Helpers;

import values.IntValue;

/**
 * Creates the binding selected by index; switchId 0 selects the first group of bindings,
 * any other value the group that needs the view model component.
 */
public final class SwitchingProvider implements Provider {
    /**
     * App-wide container used by both tables: its provider fields supply repositories, trackers
     * and the app scope, its applicationContextModule supplies the context, and it is the argument
     * to the static AppComponent helpers called in cases 5, 15 and 38.
     */
    public final AppComponent component;
    /**
     * Read only by the non-zero switchId table, which casts it to ViewModelComponent before
     * looking at index; for that table it must be a ViewModelComponent or get() throws
     * ClassCastException. Table 0 never touches it.
     */
    public final ComponentHolder holder;
    /**
     * Entry within the chosen table: 0 to 8 when switchId is 0, 0 to 77 for any other switchId;
     * any other value ends in AssertionError.
     */
    public final int index;
    /**
     * Only the value 0 is tested for; every other value, negatives included, picks the
     * ViewModelComponent table.
     */
    public final int switchId;

    /**
     * Only stores its arguments; nothing is checked here, so a bad index or a holder of the wrong
     * type shows up only on the first get() call.
     */
    public SwitchingProvider(AppComponent appComponent, ComponentHolder componentHolder, int index, int switchId) {
        this.switchId = switchId;
        this.component = appComponent;
        this.holder = componentHolder;
        this.index = index;
    }

    /**
     * Each call constructs a new top-level object. Dependencies are fetched from the component's
     * providers at that moment, in Java's left-to-right argument order, so a provider that throws
     * partway aborts the whole construction and nothing is returned.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                // Table for switchId 0; holder is not read anywhere in this branch.
                switch (index) {
                    // Indices 0, 1, 3 and 4 pass this provider to their wrapper, so its component,
                    // holder, index and switchId stay reachable through the wrapper's public
                    // provider field.
                    case 0:
                        return new ProviderA(this);
                    case 1:
                        return new ProviderB(this);
                    case 2:
                        // ProviderC has only a no-argument constructor, so it carries no link back
                        // to this provider.
                        return new ProviderC();
                    case 3:
                        return new ProviderD(this);
                    case 4:
                        return new ProviderE(this);
                    case 5: {
                        // Three repositories are fetched first, then the review source and
                        // dispatcher; each of these provider get() calls runs once per
                        // ScanViewModel built.
                        ScanRepository scanRepository = (ScanRepository) component.scanRepositoryProvider.get();
                        HistoryRepository historyRepository = (HistoryRepository) component.historyRepositoryProvider.get();
                        AnalyticsRepository analyticsRepository = (AnalyticsRepository) component.analyticsRepositoryProvider.get();
                        // Obtained through a static AppComponent helper given the component, not
                        // through one of its provider fields.
                        ReviewPromptSource reviewPromptSource = AppComponent.createReviewPromptSource(component);
                        DefaultScheduler defaultDispatcher = AppDispatchers.defaultDispatcher;
                        // The static default dispatcher is passed through Helpers.checkProvided
                        // before use; cases 19, 33 and 38 repeat this, while 12, 15, 17, 18 and 42
                        // call DispatcherModule.provideDispatcher() instead.
                        Helpers.checkProvided(defaultDispatcher);
                        return new ScanViewModel(scanRepository, historyRepository, analyticsRepository, reviewPromptSource, defaultDispatcher);
                    }
                    case 6:
                        // Needs no dependencies: a PreviewHolder around a newly constructed
                        // UvIndexOverviewState.
                        return new PreviewHolder(new UvIndexOverviewState());
                    case 7: {
                        // The PreviewRef wraps a SunscreenTipsState constructed from
                        // EmptyTips.INSTANCE.
                        PreviewRef r2 = new PreviewRef(new SunscreenTipsState(EmptyTips.INSTANCE));
                        // Hands a new CoroutineTask bound to r2 to CoroutineHelpers.launch, in the
                        // scope Helpers.scopeOf gives for r2, before r2 is returned; because this
                        // runs on every get() for index 7, each PreviewRef gets its own task.
                        CoroutineHelpers.launch(Helpers.scopeOf(r2), null, null, new CoroutineTask(r2, null, 24), 3);
                        return r2;
                    }
                    case 8:
                        // Takes only Unit.INSTANCE, so nothing is fetched from the component.
                        return new VelroVioStore(Unit.INSTANCE);
                    default:
                        // Example: switchId 0 with index 9 reaches here and throws an
                        // AssertionError whose message is 9.
                        throw new AssertionError(index);
                }
            default: {
                // The cast happens once, before the index switch, so it must succeed even for
                // entries that never use the holder.
                ViewModelComponent viewModelComponent = (ViewModelComponent) holder;
                switch (index) {
                    case 0:
                        // Most entries pass provider results straight to the constructor, each
                        // cast to the parameter type; a provider returning some other type fails
                        // here with ClassCastException.
                        return new AccountViewModel((AccountRepository) component.accountRepositoryProvider.get());
                    case 1:
                        return new UserViewModel((UserRepository) component.userRepositoryProvider.get());
                    case 2:
                        return new ProductViewModel((ProductRepository) component.productRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 3:
                        // The SavedStateHandle comes from the ViewModelComponent, not the app
                        // component; cases 12, 17, 27, 28, 30 and 38 read it the same way.
                        return new UvDetailViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get(), viewModelComponent.savedStateHandle);
                    case 4:
                        // Argument-free entries (4, 11, 23, 24, 26, 29 and 34) still depend on the
                        // holder cast above succeeding.
                        return new IntroViewModel();
                    case 5:
                        return new LoginViewModel((AuthRepository) component.authRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get());
                    case 6:
                        return new RoutineViewModel((RoutineRepository) component.routineRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get());
                    case 7:
                        return new RoutineEditViewModel((RoutineRepository) component.routineRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get());
                    case 8:
                        return new RoutineListViewModel((RoutineRepository) component.routineRepositoryProvider.get());
                    case 9:
                        return new IngredientViewModel((IngredientRepository) component.ingredientRepositoryProvider.get());
                    case 10:
                        return new UvForecastViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 11:
                        return new SplashViewModel();
                    case 12:
                        // Seven arguments: five from component providers, then the dispatcher from
                        // DispatcherModule.provideDispatcher() and the saved state from the
                        // ViewModelComponent, in that constructor order.
                        return new ProductDetailViewModel((HistoryRepository) component.historyRepositoryProvider.get(), (SubscriptionRepository) component.subscriptionRepositoryProvider.get(), (UserProperties) component.userPropertiesProvider.get(), (NetworkStateManager) component.networkStateManagerProvider.get(), (FavoritesRepository) component.favoritesRepositoryProvider.get(), DispatcherModule.provideDispatcher(), viewModelComponent.savedStateHandle);
                    case 13:
                        return new FavoritesViewModel((FavoritesRepository) component.favoritesRepositoryProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get(), (SubscriptionRepository) component.subscriptionRepositoryProvider.get(), (PremiumStore) component.premiumStoreProvider.get());
                    case 14:
                        return new AboutViewModel((AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 15:
                        // Nine arguments; the review manager comes from the static
                        // AppComponent.createReviewManager helper given the component, the
                        // dispatcher from DispatcherModule, and the other seven from component
                        // providers.
                        return new MainViewModel((NotificationRepository) component.notificationRepositoryProvider.get(), (PermissionChecker) component.permissionCheckerProvider.get(), (RemoteConfigRepository) component.remoteConfigRepositoryProvider.get(), AppComponent.createReviewManager(component), (SkinProfileRepository) component.skinProfileRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), (OnboardingRepository) component.onboardingRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                    case 16:
                        return new FeedbackViewModel((EventTracker) component.eventTrackerProvider.get());
                    case 17:
                        // The SessionController argument is taken from the ViewModelComponent's
                        // sessionControllerProvider, not from the app component and not through
                        // index 18 of this provider.
                        return new ChatViewModel(DispatcherModule.provideDispatcher(), (SubscriptionRepository) component.subscriptionRepositoryProvider.get(), viewModelComponent.savedStateHandle, (AnalyticsRepository) component.analyticsRepositoryProvider.get(), (SessionController) viewModelComponent.sessionControllerProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), (UserProperties) component.userPropertiesProvider.get(), (PremiumStore) component.premiumStoreProvider.get());
                    case 18:
                        // Builds a SessionController directly from the app scope provider, a
                        // DispatcherModule dispatcher, user properties and analytics.
                        return new SessionController((AppScope) component.appScopeProvider.get(), DispatcherModule.provideDispatcher(), (UserProperties) component.userPropertiesProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 19: {
                        // Locals fix the order: chat repository, analytics repository, then the
                        // checked default dispatcher, matching the constructor's parameter order.
                        ChatRepository chatRepository = (ChatRepository) component.chatRepositoryProvider.get();
                        AnalyticsRepository analyticsRepository = (AnalyticsRepository) component.analyticsRepositoryProvider.get();
                        DefaultScheduler defaultDispatcher = AppDispatchers.defaultDispatcher;
                        Helpers.checkProvided(defaultDispatcher);
                        return new SavedQuestionsViewModel(chatRepository, analyticsRepository, defaultDispatcher);
                    }
                    case 20:
                        return new PaywallViewModel((SubscriptionRepository) component.subscriptionRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 21:
                        return new OfferViewModel((SubscriptionRepository) component.subscriptionRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 22:
                        return new UvWidgetViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 23:
                        return new TutorialViewModel();
                    case 24:
                        return new HomeViewModel();
                    case 25:
                        return new DiaryViewModel((DiaryRepository) component.diaryRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get(), (FavoritesRepository) component.favoritesRepositoryProvider.get());
                    case 26:
                        return new ContactViewModel();
                    case 27:
                        return new QuizViewModel((UserProperties) component.userPropertiesProvider.get(), viewModelComponent.savedStateHandle);
                    case 28:
                        return new QuizResultViewModel((UserProperties) component.userPropertiesProvider.get(), viewModelComponent.savedStateHandle);
                    case 29:
                        return new WebViewModel();
                    case 30:
                        return new PhotoViewModel(viewModelComponent.savedStateHandle, (UserRepository) component.userRepositoryProvider.get(), (PhotoRepository) component.photoRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 31:
                        return new SettingsViewModel((EventTracker) component.eventTrackerProvider.get(), (AuthRepository) component.authRepositoryProvider.get(), (SunExposureRepository) component.sunExposureRepositoryProvider.get(), (LocationRepository) component.locationRepositoryProvider.get(), (ConsentRepository) component.consentRepositoryProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), (BillingManager) component.billingManagerProvider.get(), (PremiumStore) component.premiumStoreProvider.get());
                    case 32:
                        return new UvMapViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 33: {
                        // Here the checked default dispatcher is the first constructor argument,
                        // ahead of the sun exposure repository.
                        DefaultScheduler defaultDispatcher = AppDispatchers.defaultDispatcher;
                        Helpers.checkProvided(defaultDispatcher);
                        return new ExposureViewModel(defaultDispatcher, (SunExposureRepository) component.sunExposureRepositoryProvider.get());
                    }
                    case 34:
                        return new FaqViewModel();
                    case 35:
                        return new SunTimerViewModel((SunExposureRepository) component.sunExposureRepositoryProvider.get());
                    case 36:
                        return new ExposureHistoryViewModel((SunExposureRepository) component.sunExposureRepositoryProvider.get());
                    case 37:
                        return new ProfileViewModel((UserRepository) component.userRepositoryProvider.get());
                    case 38: {
                        UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                        // The BarcodeDatabase comes from a static AppComponent helper given the
                        // component and is fetched between the user repository and the event
                        // tracker; the saved state and checked dispatcher come last.
                        BarcodeDatabase barcodeDatabase = AppComponent.createBarcodeDatabase(component);
                        EventTracker eventTracker = (EventTracker) component.eventTrackerProvider.get();
                        AnalyticsRepository analyticsRepository = (AnalyticsRepository) component.analyticsRepositoryProvider.get();
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        DefaultScheduler defaultDispatcher = AppDispatchers.defaultDispatcher;
                        Helpers.checkProvided(defaultDispatcher);
                        return new ProfileEditViewModel(userRepository, barcodeDatabase, eventTracker, analyticsRepository, savedStateHandle, defaultDispatcher);
                    }
                    case 39:
                        return new UvAlertViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get());
                    case 40:
                        return new UvHourlyViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 41:
                        return new UvLocationViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 42:
                        // Largest entry: sixteen arguments, fifteen fetched from component
                        // providers in the order listed and the DispatcherModule dispatcher last.
                        return new DashboardViewModel((ProductRepository) component.productRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get(), (ConsentRepository) component.consentRepositoryProvider.get(), (FavoritesRepository) component.favoritesRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get(), (RemoteConfigRepository) component.remoteConfigRepositoryProvider.get(), (HistoryRepository) component.historyRepositoryProvider.get(), (PermissionChecker) component.permissionCheckerProvider.get(), (SubscriptionRepository) component.subscriptionRepositoryProvider.get(), (UserProperties) component.userPropertiesProvider.get(), (UserRepository) component.userRepositoryProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), (PremiumStore) component.premiumStoreProvider.get(), (NotificationRepository) component.notificationRepositoryProvider.get(), (PurchaseVerifier) component.purchaseVerifierProvider.get(), DispatcherModule.provideDispatcher());
                    case 43:
                        return new UvTipsViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 44:
                        return new UvInfoViewModel((UvIndexRepository) component.uvIndexRepositoryProvider.get());
                    case 45:
                        return new SearchViewModel((ProductRepository) component.productRepositoryProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), (ConsentRepository) component.consentRepositoryProvider.get(), (EventTracker) component.eventTrackerProvider.get());
                    case 46:
                        return new SubscriptionViewModel((UserProperties) component.userPropertiesProvider.get(), (SubscriptionRepository) component.subscriptionRepositoryProvider.get());
                    case 47:
                        return new SkinProfileViewModel((SkinProfileRepository) component.skinProfileRepositoryProvider.get(), (FavoritesRepository) component.favoritesRepositoryProvider.get(), (AnalyticsRepository) component.analyticsRepositoryProvider.get());
                    case 48:
                        // Entries 48 to 52, 55 to 58, 60 to 67 and 69 to 76 return wrapper objects
                        // given this provider rather than view models.
                        return new ProviderHolderX(this);
                    case 49:
                        // ProviderF0 and ProviderG0 only store this provider in their public
                        // field.
                        return new ProviderF0(this);
                    case 50:
                        return new ProviderG0(this);
                    case 51:
                        return new ProviderHolderH0(this);
                    case 52:
                        return new ProviderHolderI0(this);
                    case 53:
                        // Both billing entries share the component's billingManagerProvider; the
                        // purchase entry also takes the settings repository.
                        return new PurchaseViewModel((SettingsRepository) component.settingsRepositoryProvider.get(), (BillingManager) component.billingManagerProvider.get());
                    case 54:
                        return new RestoreViewModel((BillingManager) component.billingManagerProvider.get());
                    case 55:
                        return new ProviderHolderJ0(this);
                    case 56:
                        return new ProviderHolderK0(this);
                    case 57:
                        return new ProviderHolderL0(this);
                    case 58:
                        return new ProviderHolderM0(this);
                    case 59:
                        // ProviderHolderN is built without arguments, the only wrapper in this
                        // table with no link back to this provider.
                        return new ProviderHolderN();
                    case 60:
                        return new ProviderHolderO(this);
                    case 61:
                        return new ProviderHolderP(this);
                    case 62:
                        return new ProviderHolderQ(this);
                    case 63:
                        return new ProviderHolderR(this);
                    case 64:
                        return new ProviderHolderS(this);
                    case 65:
                        return new ProviderHolderT(this);
                    case 66:
                        return new ProviderHolderU(this);
                    case 67:
                        return new ProviderHolderV(this);
                    case 68:
                        // Uses the application context held by the component's
                        // applicationContextModule together with the app scope provider.
                        return new ShareViewModel(component.applicationContextModule.applicationContext, (AppScope) component.appScopeProvider.get());
                    case 69:
                        return new ProviderHolderW(this);
                    case 70:
                        return new ProviderHolderY(this);
                    case 71:
                        return new ProviderHolderZ(this);
                    case 72:
                        return new ProviderA0(this);
                    case 73:
                        return new ProviderB0(this);
                    case 74:
                        return new ProviderC0(this);
                    case 75:
                        return new ProviderD0(this);
                    case 76:
                        return new ProviderE0(this);
                    case 77:
                        // The last entry returns an IntValue wrapping 3 instead of a view model
                        // and fetches no dependency.
                        return new IntValue(3);
                    default:
                        // Example: switchId 1 with index 78 reaches here and throws an
                        // AssertionError whose message is 78.
                        throw new AssertionError(index);
                }
            }
        }
    }
}
