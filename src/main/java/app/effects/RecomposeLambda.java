/*
 * Restart body for screen content. It holds a screen, a flag value and a mode, and invoke calls
 * that screen's content method again with the composer it is given. The mode decides which screen
 * class target is cast to and which method runs: s for most modes, u for modes 2, 4, 5, 15, 17,
 * 21, 27 and the default, and update for mode 12. Besides the composer, the only input a screen
 * receives is the stored flag value with bit 0 set, passed through p_2.k.
 */
package app.effects;

import account.ui.AccountScreen;
import co.ActionScreen;
import app.network.AuthorizationDialogScreen;
import dispatch.BarcodeNotFoundDialogScreen;
import app.coroutine.sync.BrandSearchScreen;
import app.callbacks.CameraScreen;
import app.ui.providers.CertificationScreen;
import app.community.CommunityScreen;
import app.device2.DeviceScreen;
import app.gallery.GalleryImageScreen;
import app.ingredient.state.HistoryTabScreen;
import app.navigation.ImageResultScreen;
import location.LocationScreen;
import app.lootbox.ui.MysteryLootboxScreen;
import app.notification.NotificationPermissionScreen;
import app.onboarding.OnboardingScreen;
import app.product.ProductScreen;
import app.productsubmit.ProductSubmitScreen;
import app.ui.coroutine.ProfileScreen;
import app.screen.VelroVioScreen;
import app.screen2.SkinScreen;
import skinprofile.PeltaViaProfileScreen;
import app.submitproduct.SubmitProductScreen;
import app.topicscreen.TopicsRoute;
import app.authorization.VerifyCodeDialogScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cafe.adriel.voyager.core.screen.Screen;

import x1.o_2;
import x1.p_2;

public final class RecomposeLambda implements Function2 {

    /**
     * Screen whose content is re-run; its runtime class must match the one that mode selects.
     */
    public final Screen target;
    /**
     * Flags captured at creation and reused unchanged by every call; invoke never writes them
     * back.
     */
    public final int changedFlags;
    /**
     * Values 0 to 28 select a named branch. Any other value, negative ones included, treats target
     * as a CertificationScreen.
     */
    public final int mode;

    public RecomposeLambda(Screen target, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object active, Object presentationState) {
        o_2 composer;
        // OR with 1 sets the lowest bit: stored flags 6 give 7 and stored flags 7 stay 7. It is
        // computed once before the switch, so every branch sees the same value.
        int value = this.changedFlags | 1;

        switch (this.mode) {
            // Mode 0 pairs with ScannerScreen, the same type that DisposableEffectHandler mode 0
            // hands to its controller.
            case 0: {
                // ScannerScreen is used without an import, so it resolves to the class of that
                // name in app.effects.
                ScannerScreen screen = (ScannerScreen) this.target;
                // Every branch casts the first argument to the composer type and checks that the
                // second is an Integer; a different type throws ClassCastException before the
                // screen method runs.
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                // Passing the shared flag value through p_2.k is the same in every branch; only
                // the receiver and the method name change.
                screen.s(p_2.k(value), composer);
                // Each branch returns Unit.a directly, so the result of invoke does not show which
                // screen ran.
                return Unit.a;
            }

            case 1: {
                SubmitProductScreen screen = (SubmitProductScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 2: {
                // Mode 2 is the first branch to call u instead of s; u takes the same two
                // arguments as s.
                AuthorizationDialogScreen screen = (AuthorizationDialogScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 3: {
                CommunityScreen screen = (CommunityScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 4: {
                VelroVioScreen screen = (VelroVioScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 5: {
                ActionScreen screen = (ActionScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 6: {
                OnboardingScreen screen = (OnboardingScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 7: {
                AccountScreen screen = (AccountScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 8: {
                PeltaViaProfileScreen screen = (PeltaViaProfileScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 9: {
                DeviceScreen screen = (DeviceScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 10: {
                GalleryImageScreen screen = (GalleryImageScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 11: {
                ImageResultScreen screen = (ImageResultScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 12: {
                TopicsRoute screen = (TopicsRoute) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                // Only mode 12 calls update, and it casts the composer again to
                // app.runtime.Composer, so a composer of another type fails here even after the
                // first cast succeeds.
                screen.update(p_2.k(value), (app.runtime.Composer) composer);
                return Unit.a;
            }

            case 13: {
                MysteryLootboxScreen screen = (MysteryLootboxScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 14: {
                // This SubmitProductScreen is the app.submitform one, distinct from the
                // app.submitproduct class used in mode 1; the fully qualified cast keeps them
                // apart.
                app.submitform.SubmitProductScreen screen = (app.submitform.SubmitProductScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 15: {
                VerifyCodeDialogScreen screen = (VerifyCodeDialogScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 16: {
                BrandSearchScreen screen = (BrandSearchScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 17: {
                ProductScreen screen = (ProductScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 18: {
                NotificationPermissionScreen screen = (NotificationPermissionScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 19: {
                ProfileScreen screen = (ProfileScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 20: {
                // Likewise, this is app.communityfeed.CommunityScreen, not the app.community class
                // cast in mode 3.
                app.communityfeed.CommunityScreen screen = (app.communityfeed.CommunityScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 21: {
                ProductSubmitScreen screen = (ProductSubmitScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 22: {
                HistoryTabScreen screen = (HistoryTabScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 23: {
                // Modes 17, 23 and 24 each expect a different ProductScreen class, from
                // app.product, app.productdetails and app.productinfo, and only mode 17 calls u.
                app.productdetails.ProductScreen screen = (app.productdetails.ProductScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 24: {
                app.productinfo.ProductScreen screen = (app.productinfo.ProductScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 25: {
                SkinScreen screen = (SkinScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 26: {
                CameraScreen screen = (CameraScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            case 27: {
                BarcodeNotFoundDialogScreen screen = (BarcodeNotFoundDialogScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }

            case 28: {
                LocationScreen screen = (LocationScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).getClass();
                screen.s(p_2.k(value), composer);
                return Unit.a;
            }

            default: {
                // Because the default catches every unlisted mode, an unlisted mode paired with
                // any other screen type fails here with ClassCastException rather than calling
                // nothing.
                CertificationScreen screen = (CertificationScreen) this.target;
                composer = (o_2) active;
                ((Integer) presentationState).intValue();
                screen.u(p_2.k(value), composer);
                return Unit.a;
            }
        }
    }
}
