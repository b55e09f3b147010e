/*
 * Adapts two captured objects to a two-argument Kotlin function so one class can stand in for many
 * composable call sites. The constructor fixes a variant number plus a receiver and a block.
 * invoke switches on the variant, casts the two captured objects to the types that branch expects,
 * and calls one composable with them and the incoming Composer. Variant 13 differs: it handles
 * pointer input by starting a coroutine instead of composing. Every branch returns Unit.
 */
package app.compose;

import kotlinx.collections.immutable.ImmutableList;
import app.account.AccountHeader;
import app.chat.list.UiHelpers;
import app.codec2.AppUtils;
import app.community6.UiUtils;
import app.login.UserInformationState;
import app.model.BrandState;
import app.mystery.MysteryProductButton;
import app.notification.state.NotificationState;
import app.presenter.SwipeController;
import app.productreview.ReviewResult;
import app.dalmezo.AnimationRunner;
import app.productui.ProductUiUtils;
import app.questions.QuestionState;
import app.rating.state.RatingUpdateContent;
import app.velrovio.VelroVioState;
import app.screens.ScreenComponentsKt;
import app.search.brand.Brand;
import app.shared.AppHelpers;
import app.text2.TextSource;
import app.topic.TopicInfoUi;
import app.ui.base.State;
import app.ui.common.ComposeUtils;
import app.ui.components2.UiComponents;
import app.util3.AppUtilsKt;
import app.util3.AwaitAllHelper;
import app.util4.SkinCareUtils;
import app.match.MatchState;
import app.base.BarcodeRecognitionState;
import app.recommendation.AllRecommendationsStateUi;
import app.analytics2.CommunityPopularState;
import app.topic2.CommunitySavedState;
import androidx.compose.ui.Modifier;
import certification2.AllCertificationsState;
import qa.discussion.QaScreenState;
import verification.VerifyCodeState;
import app.auth.actions.OnboardingState;
import ui.designed.MilaLioItemUi;
import androidx.compose.ui.input.pointer.PointerInputChange;
import gesture.PointerLaunchLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Shape;
import text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import geometry.IntOffset;
import db.DbUtil;
import validation.ArgumentValidator;
import concurrency.CoroutineHelpers;
import runtime.Composer;
import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared lambda body; {@code variant} selects which content function is invoked
 * with the captured {@code receiver} and {@code block}.
 */
public final class ComposeLambdaWrapper implements Function2
{
    /**
     * Fixed at construction; 0 through 27 have their own branch, and any other value runs the
     * default TextActionButton branch.
     */
    public final int variant;
    /**
     * First captured object, cast per branch: usually a state or model, but a Modifier in 11 and
     * 20, a CoroutineScope in 13 and a String in the default.
     */
    public final Object receiver;
    /**
     * Second captured object; usually a Function1 callback, but a Function0 in the default, a
     * String in 24, an AwaitAllHelper in 20, a TopicInfoUi in 11, a Modifier in 9, a TextStyle in
     * 7, a SwipeController in 13 and a Shape in 3.
     */
    public final Object block;

    /**
     * Every variant except 13 is called as (Composer, Integer). Case 13 receives (PointerInputChange,
     * IntOffset). The Integer is only checked, never forwarded: its getClass() call throws
     * NullPointerException on null, and the cast throws ClassCastException on a non-Integer.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only assigned in case 13, where it holds the coroutine body handed to launch.
        final PointerLaunchLambda other;
        // Cases run from 27 down to 0 with the default listed first; dispatch depends only on the
        // value, and no case falls through because each one returns.
        switch (this.variant) {
            // Reached for any variant without its own case, e.g. 28 or -1; a receiver that is not
            // a String or a block that is not a Function0 fails here with ClassCastException
            // before TextActionButton runs.
            default: {
                final String s = (String)this.receiver;
                final Function0 function0 = (Function0)this.block;
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Like most branches, this passes updateChangedFlags(1) as the changed value;
                // cases 8 and 0 use other constants, and case 13 composes nothing.
                UiUtils.TextActionButton(s, function0, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Cases 27 down to 14 follow the same pattern: cast receiver and block, check the
            // Integer, call one composable, return Unit.
            case 27: {
                final State state = (State)this.receiver;
                final Function1 function1 = (Function1)this.block;
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                UiComponents.ScanStateContent(state, function1, composer, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                final BarcodeRecognitionState barcodeRecognitionState = (BarcodeRecognitionState)this.receiver;
                final Function1 function2 = (Function1)this.block;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                CoroutineHelpers.showBarcodeScanner(barcodeRecognitionState, function2, composer2, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 25: {
                final CommunitySavedState communitySavedState = (CommunitySavedState)this.receiver;
                final Function1 function3 = (Function1)this.block;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                UiUtils.SwitchField(communitySavedState, function3, composer3, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Here the block is a String passed through as the second argument, not a callback.
            case 24: {
                final MatchState matchState = (MatchState)this.receiver;
                final String s = (String)this.block;
                final Composer composer4 = (Composer)o;
                ((Integer)o2).getClass();
                // Fully qualified because the simple name UiHelpers already refers to the imported
                // app.chat.list class, which case 9 uses.
                app.ui.compose3.UiHelpers.ExplanationRow(matchState, s, composer4, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                final MilaLioItemUi milaLioItemUi = (MilaLioItemUi)this.receiver;
                final Function1 function4 = (Function1)this.block;
                final Composer composer5 = (Composer)o;
                ((Integer)o2).getClass();
                ComposeUtils.ItemRow(milaLioItemUi, function4, composer5, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                final MysteryProductButton mysteryProductButton = (MysteryProductButton)this.receiver;
                final Function1 function5 = (Function1)this.block;
                final Composer composer6 = (Composer)o;
                ((Integer)o2).getClass();
                ArgumentValidator.showMysteryButton(mysteryProductButton, function5, composer6, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                // Fully qualified because the simple name State is already imported from
                // app.ui.base for case 27.
                final app.base.model.State state2 = (app.base.model.State)this.receiver;
                final Function1 function6 = (Function1)this.block;
                final Composer composer7 = (Composer)o;
                ((Integer)o2).getClass();
                AppUtils.HistoryContent(state2, function6, composer7, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Neither captured object is a callback here: the branch forwards a Modifier and an
            // AwaitAllHelper.
            case 20: {
                final Modifier modifier2 = (Modifier)this.receiver;
                final AwaitAllHelper awaitAllHelper = (AwaitAllHelper)this.block;
                final Composer composer8 = (Composer)o;
                ((Integer)o2).getClass();
                // A third UiHelpers, from app.ui.compose, distinct from both the imported one and
                // the one in case 24.
                app.ui.compose.UiHelpers.ResultCheckmark(modifier2, awaitAllHelper, composer8, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                final AllCertificationsState allCertificationsState = (AllCertificationsState)this.receiver;
                final Function1 function7 = (Function1)this.block;
                final Composer composer9 = (Composer)o;
                ((Integer)o2).getClass();
                ScreenComponentsKt.SearchStateContent(allCertificationsState, function7, composer9, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                final CommunityPopularState communityPopularState = (CommunityPopularState)this.receiver;
                final Function1 function8 = (Function1)this.block;
                final Composer composer10 = (Composer)o;
                ((Integer)o2).getClass();
                // ArgumentValidator serves four variants, 22, 18, 10 and 3, each with its own
                // receiver type.
                ArgumentValidator.showCommunityPopular(communityPopularState, function8, composer10, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                final NotificationState notificationState = (NotificationState)this.receiver;
                final Function1 function9 = (Function1)this.block;
                final Composer composer11 = (Composer)o;
                ((Integer)o2).getClass();
                // AppUtils serves variants 21, 17, 11 and 0.
                AppUtils.StateActions(notificationState, function9, composer11, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                final AllRecommendationsStateUi allRecommendationsStateUi = (AllRecommendationsStateUi)this.receiver;
                final Function1 function10 = (Function1)this.block;
                final Composer composer12 = (Composer)o;
                ((Integer)o2).getClass();
                // Cases 16 and 1 both route to AnimationRunner, but to different functions with
                // different receiver types.
                AnimationRunner.showRecommendations(allRecommendationsStateUi, function10, composer12, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                final Brand brand = (Brand)this.receiver;
                final Function1 function11 = (Function1)this.block;
                final Composer composer13 = (Composer)o;
                ((Integer)o2).getClass();
                // ScreenComponentsKt serves variants 19, 15 and 6.
                ScreenComponentsKt.BrandHeader(brand, function11, composer13, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                final BrandState brandState = (BrandState)this.receiver;
                final Function1 function12 = (Function1)this.block;
                final Composer composer14 = (Composer)o;
                ((Integer)o2).getClass();
                AwaitAllHelper.showBrandScreen(brandState, function12, composer14, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Pointer callback: launches the swipe handling in the captured scope.
                final CoroutineScope coroutineScope2 = (CoroutineScope)this.receiver;
                final SwipeController swipeController2 = (SwipeController)this.block;
                // Unlike in the other branches, both call arguments are used: the pointer change
                // and the offset are captured into the coroutine body.
                final PointerInputChange pointerEvent2 = (PointerInputChange)o;
                final IntOffset intOffset2 = (IntOffset)o2;
                // Each invoke builds a new body holding the controller, offset and change; null
                // and 11 are passed as given.
                other = new PointerLaunchLambda(swipeController2, intOffset2, pointerEvent2, null, 11);
                // Whatever launch returns is discarded, and the branch returns Unit.
                CoroutineHelpers.launch(coroutineScope2, null, null, other, 3);
                return Unit.INSTANCE;
            }
            case 12: {
                final VerifyCodeState verifyCodeState = (VerifyCodeState)this.receiver;
                final Function1 function13 = (Function1)this.block;
                final Composer composer15 = (Composer)o;
                ((Integer)o2).getClass();
                SkinCareUtils.VerifyCodeContent(verifyCodeState, function13, composer15, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Here the receiver is the Modifier and the block is the data, a TopicInfoUi.
            case 11: {
                final Modifier modifier3 = (Modifier)this.receiver;
                final TopicInfoUi topicInfoUi = (TopicInfoUi)this.block;
                final Composer composer16 = (Composer)o;
                ((Integer)o2).getClass();
                AppUtils.TopicCard(modifier3, topicInfoUi, composer16, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                final QaScreenState qaScreenState = (QaScreenState)this.receiver;
                final Function1 function14 = (Function1)this.block;
                final Composer composer17 = (Composer)o;
                ((Integer)o2).getClass();
                ArgumentValidator.showQaScreen(qaScreenState, function14, composer17, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // The receiver is the text and the block is its Modifier; UiHelpers here is the
            // imported app.chat.list class.
            case 9: {
                final AnnotatedString annotatedString = (AnnotatedString)this.receiver;
                final Modifier modifier4 = (Modifier)this.block;
                final Composer composer18 = (Composer)o;
                ((Integer)o2).getClass();
                UiHelpers.AnnotatedLabel(annotatedString, modifier4, composer18, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // One of two branches whose changed constant is not 1: this one passes
            // updateChangedFlags(7). AppUtilsKt is the app.util3 class, not the app.executor one.
            case 8: {
                final ReviewResult reviewResult = (ReviewResult)this.receiver;
                final Function1 function15 = (Function1)this.block;
                final Composer composer19 = (Composer)o;
                ((Integer)o2).getClass();
                AppUtilsKt.UserReviewToast(reviewResult, function15, composer19, ComposeUpdater.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            // Neither captured object is a callback: the text source and its TextStyle are both
            // forwarded.
            case 7: {
                final TextSource textSource = (TextSource)this.receiver;
                final TextStyle textStyle = (TextStyle)this.block;
                final Composer composer20 = (Composer)o;
                ((Integer)o2).getClass();
                // This is ProductUiUtils.AnimatedMessage, not the AppUtilsKt one called by
                // ActionCallbackLambda; the two take different arguments.
                ProductUiUtils.AnimatedMessage(textSource, textStyle, composer20, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                final OnboardingState onboardingState = (OnboardingState)this.receiver;
                final Function1 function16 = (Function1)this.block;
                final Composer composer21 = (Composer)o;
                ((Integer)o2).getClass();
                ScreenComponentsKt.OnboardingContent(onboardingState, function16, composer21, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                final QuestionState questionState = (QuestionState)this.receiver;
                final Function1 function17 = (Function1)this.block;
                final Composer composer22 = (Composer)o;
                ((Integer)o2).getClass();
                // AppHelpers here is app.shared, the same class ActionCallbackLambda calls for its
                // variant 0.
                AppHelpers.showQuestionScreen(questionState, function17, composer22, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                final UserInformationState userInformationState = (UserInformationState)this.receiver;
                final Function1 function18 = (Function1)this.block;
                final Composer composer23 = (Composer)o;
                ((Integer)o2).getClass();
                AccountHeader.ProfileScreen(userInformationState, function18, composer23, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                final ImmutableList productRowList = (ImmutableList)this.receiver;
                // Here the block is a Shape, not a callback.
                final Shape shapeSpec = (Shape)this.block;
                final Composer composer24 = (Composer)o;
                ((Integer)o2).getClass();
                ArgumentValidator.showProductRows(productRowList, shapeSpec, composer24, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                final VelroVioState velroVioState = (VelroVioState)this.receiver;
                final Function1 function19 = (Function1)this.block;
                final Composer composer25 = (Composer)o;
                ((Integer)o2).getClass();
                DbUtil.showVelroVioScreen(velroVioState, function19, composer25, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final RatingUpdateContent ratingUpdateContent = (RatingUpdateContent)this.receiver;
                final Function1 function20 = (Function1)this.block;
                final Composer composer26 = (Composer)o;
                ((Integer)o2).getClass();
                AnimationRunner.runAnimation(ratingUpdateContent, function20, composer26, ComposeUpdater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Fully qualified State again, this time from app.chat.events; with 21 and 27 that
            // makes three distinct State types in this switch.
            case 0: {
                final app.chat.events.State state3 = (app.chat.events.State)this.receiver;
                final Function1 function21 = (Function1)this.block;
                final Composer composer27 = (Composer)o;
                ((Integer)o2).getClass();
                // Passes updateChangedFlags(9), the other constant besides case 8 that is not 1.
                AppUtils.StateContent(state3, function21, composer27, ComposeUpdater.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * Fixes variant 13 and types the parameters so the casts in case 13 cannot fail for objects
     * built here.
     */
    public ComposeLambdaWrapper(final CoroutineScope receiver, final SwipeController controller) {
        this.variant = 13;
        this.receiver = receiver;
        this.block = controller;
    }
    
    /**
     * Accepts any objects and any variant without checks; a receiver or block that does not match
     * its branch's types fails only later, when invoke casts it.
     */
    public ComposeLambdaWrapper(final Object receiver, final Object block, final int n, final int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.block = block;
    }
}
