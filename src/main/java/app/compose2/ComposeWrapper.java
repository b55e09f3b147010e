/*
 * Adapts thirty target types to one two-argument callback. Each instance holds one target, an
 * integer selector and a flags value. invoke() casts the target to the type the selector names and
 * calls its drawing method, forwarding the first argument as the o_2 composer. The second argument
 * is only checked to be an Integer; the int actually handed on comes from the stored flags. The
 * class keeps no other state, so one wrapper takes the same path on every call, and the selector
 * and target must be created as a matching pair.
 */
package app.compose2;

import app.actions3.MysteryGameScreen;
import app.chat.ChatMessageList;
import app.screens.ScreenComponentsKt;

import app.onboarding2.BannerScreen;

import errordialog.ErrorBottomDialogScreen;

import app.renrator.ui.ProductRenraTorIngredientsScreen;

import home.MatchTypeIngredientItem;

import hometab.HomeTabScreen;

import app.actions4.ImageCropScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.belnolin.LoginForm;

import mysterybox.ui.MysteryLootBoxScreen;

import app.effect.ManualSearchScreen;

import mergeflow.MergeFlowCollector;

import app.location.permission.LocationPermissionScreen;

import settings.PresenterScreen;

import app.productscreen.ProductScreen;

import app.product.submit.ProfileTabScreen;

import app.community7.QuestionScreen;

import mysteryproduct.MysteryProductGameQuitScreen;

import searchscreen.SearchScreenHost;

import skin.ui.SkinScreen;

import app.skinhelper.SkinHelperTabScreen;

import app.coroutine5.StartScreen;

import navigation.SubmitProductScreen;

import app.submitproduct.SubmitProductRoute;

import app.resume2.SunscreenScreen;

import topics.TopicsScreen;

import app.flow3.UserProfileScreen;

import app.coroutines3.UserReviewScreen;

import viewmodel.ViewModelScreen;

import x1.o_2;
import x1.p_2;

/**
 * Implements the Kotlin Function2 interface, so callers see only invoke(Object, Object) returning
 * Unit, and all type knowledge lives in kind.
 */
public final class ComposeWrapper implements Function2 {
    /**
     * Read by invoke(): 0 to 28 each pick a specific target type, and any other value, negatives
     * included, falls through to ProfileTabScreen.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside invoke(), so a mismatch with kind surfaces as a
     * ClassCastException at call time rather than at construction.
     */
    public final Object target;
    /**
     * Stored as given. The low bit is forced on only when the value is passed on, so the field
     * itself may be even.
     */
    public final int flags;

    /**
     * Parameter order differs from field order: the second argument becomes flags and the third
     * becomes kind. For example, new ComposeWrapper(screen, 0, 8) draws screen as a HomeTabScreen
     * with flags 0.
     */
    public ComposeWrapper(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an o_2. The second must be a non-null Integer, because
        // getClass() or intValue() on null throws NullPointerException, yet its value is discarded
        // in every case.
        switch (this.kind) {
            case 0: {
                SubmitProductViewModelHost submitProductViewModelHost = (SubmitProductViewModelHost) this.target;
                int flags = this.flags;
                // The composer is passed through unchanged; the wrapper itself never calls any
                // method on it.
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                // flags | 1 always sets bit 0 before p_2.k sees the value: flags 0 gives 1, flags
                // 6 gives 7, and flags 5 stays 5. The derived int comes before the composer in
                // this call.
                submitProductViewModelHost.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 1: {
                MatchTypeIngredientItem matchTypeIngredientItem = (MatchTypeIngredientItem) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Selectors 1, 2, 4, 11, 14, 19, 22, 25 and 28 call update instead of Content,
                // with the same argument order.
                matchTypeIngredientItem.update(p_2.k(flags | 1), composer);
                break;
            }
            case 2: {
                ProductScreen productScreen = (ProductScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                productScreen.update(p_2.k(flags | 1), composer);
                break;
            }
            case 3: {
                LoginForm loginForm = (LoginForm) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                loginForm.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 4: {
                MergeFlowCollector mergeFlowCollector = (MergeFlowCollector) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                mergeFlowCollector.update(p_2.k(flags | 1), composer);
                break;
            }
            case 5: {
                SearchScreenHost searchScreenHost = (SearchScreenHost) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                searchScreenHost.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 6: {
                SkinHelperTabScreen skinHelperTabScreen = (SkinHelperTabScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                skinHelperTabScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 7: {
                ChatMessageList chatMessageList = (ChatMessageList) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Selector 7 is the only case that calls a static function. The target comes first
                // and the composer comes before the derived int, the reverse of the other cases.
                // With flags 4 this passes p_2.k(5).
                ScreenComponentsKt.UvBadgeTextOnly(chatMessageList, composer, p_2.k(flags | 1));
                break;
            }
            case 8: {
                HomeTabScreen homeTabScreen = (HomeTabScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                homeTabScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 9: {
                UserReviewScreen userReviewScreen = (UserReviewScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                userReviewScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 10: {
                SunscreenScreen sunscreenScreen = (SunscreenScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                sunscreenScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 11: {
                SubmitProductRoute submitProductRoute = (SubmitProductRoute) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Selectors 0, 11 and 13 take three distinct submit-product types. The choice
                // among them rests on the selector alone, never on inspecting the target.
                submitProductRoute.update(p_2.k(flags | 1), composer);
                break;
            }
            case 12: {
                SkinScreen skinScreen = (SkinScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                skinScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 13: {
                SubmitProductScreen submitProductScreen = (SubmitProductScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                submitProductScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 14: {
                ViewModelScreen viewModelScreen = (ViewModelScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                viewModelScreen.update(p_2.k(flags | 1), composer);
                break;
            }
            case 15: {
                MysteryGameScreen mysteryGameScreen = (MysteryGameScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                mysteryGameScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 16: {
                StartScreen startScreen = (StartScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                startScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 17: {
                ManualSearchScreen manualSearchScreen = (ManualSearchScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                manualSearchScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 18: {
                TopicsScreen topicsScreen = (TopicsScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                topicsScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 19: {
                PresenterScreen presenterScreen = (PresenterScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                presenterScreen.update(p_2.k(flags | 1), composer);
                break;
            }
            case 20: {
                MysteryLootBoxScreen mysteryLootBoxScreen = (MysteryLootBoxScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                // Selector 20 calls render, again taking the derived int before the composer.
                mysteryLootBoxScreen.render(p_2.k(flags | 1), composer);
                break;
            }
            case 21: {
                ImageCropScreen imageCropScreen = (ImageCropScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                imageCropScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 22: {
                UserProfileScreen userProfileScreen = (UserProfileScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // flags is read from the field on each call, so a wrapper invoked twice passes the
                // same derived int both times.
                userProfileScreen.update(p_2.k(flags | 1), composer);
                break;
            }
            case 23: {
                ProductRenraTorIngredientsScreen productRenraTorIngredientsScreen = (ProductRenraTorIngredientsScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                productRenraTorIngredientsScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 24: {
                LocationPermissionScreen locationPermissionScreen = (LocationPermissionScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                locationPermissionScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 25: {
                MysteryProductGameQuitScreen mysteryProductGameQuitScreen = (MysteryProductGameQuitScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                mysteryProductGameQuitScreen.update(p_2.k(flags | 1), composer);
                break;
            }
            case 26: {
                BannerScreen bannerScreen = (BannerScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                bannerScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 27: {
                QuestionScreen questionScreen = (QuestionScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                questionScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
            case 28: {
                ErrorBottomDialogScreen errorBottomDialogScreen = (ErrorBottomDialogScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                errorBottomDialogScreen.update(p_2.k(flags | 1), composer);
                break;
            }
            // Reached by any selector other than 0 through 28. A wrapper built with kind 29 or -1,
            // for example, draws a ProfileTabScreen.
            default: {
                ProfileTabScreen profileTabScreen = (ProfileTabScreen) this.target;
                int flags = this.flags;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                profileTabScreen.Content(p_2.k(flags | 1), composer);
                break;
            }
        }
        // Every case breaks rather than returns, so Unit is the single exit value.
        return Unit.INSTANCE;
    }
}
