/*
 * Turns a pair of captured values into a composable call. Each instance stores a kind number and
 * two untyped arguments. When invoke is called with a Composer and a changed value, it picks one
 * rendering function by kind, casts both arguments and the composer to that function's parameter
 * types, and returns Unit. The flag passed on comes from ComposeUpdater.encodeChanged with a
 * constant chosen per branch. The incoming changed value is unboxed but not used. The fields are
 * final, so repeated invokes render with the same arguments.
 */
package app.dispatch3;

import kotlinx.collections.immutable.ImmutableList;
import com.cyridex.cosmetics.presentation.MainActivity;

import app.account.dialog.DialogState;

import app.actions5.State;

import app.async.CoroutineHelpers;

import app.avatar.marker.AvatarViews;

import avatar.AvatarImageUi;
import avatar.AvatarState;

import app.config3.AuthorizationType;

import app.dialog.DialogHost;

import app.dialogs.BannerState;

import androidx.compose.ui.Modifier;

import app.ingredient.ProductRenraTorIngredientsGroupState;

import app.ingredient.risk.IngredientGroupUi;
import app.ingredient.risk.IngredientUi;

import app.ingredient2.IngredientDetailStateUi;

import app.location.state.UvLocationState;

import app.match.result.HitResult;

import app.model.ui.MessageType;

import app.navigation3.CommunityTopicsState;

import app.dalmezo.AnimationRunner;
import app.dalmezo.ProductAboutUi;
import app.dalmezo.DalmeZoRatingStateUi;

import app.questionnaire.items.AnswerItemUi;

import app.render.ContentLambda;


import app.runtime.ComposeUpdater;
import app.runtime.Composer;

import app.screen6.SearchEmptyStates;

import androidx.compose.ui.graphics.Shape;

import app.statement.SharedStatement;

import app.transform.BooleanTransform;

import app.ui.common2.ActionKt;

import app.ui.compose2.UiUtilsKt;

import app.ui.compose3.UiHelpers;

import app.ui.components3.ContentPlugin;
import app.ui.components3.UiComponentsKt;

import app.ui.helpers.AppHelpers;
import app.ui.helpers.ItemViews;

import app.util4.SkinCareUtils;

import app.util5.AppUtils;

import app.productui2.AbstractUntypedDecoder;
import app.productui2.ProductUtils;

import app.validation.ArgumentValidator;

import ingredient.match.ProductRenraTorRecommendationUi;
import ingredient.match.SkinMatchTab;

import review.ui.ProductInfoUi;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Because it implements Function2, an instance can be passed wherever a two-argument function is
 * expected. A kind that does not match the argument types only shows up at invoke time, as a
 * ClassCastException.
 */
public final class DispatchInvoker implements Function2 {
    /**
     * Kinds 0 through 28 each have their own branch. Every other value, including negatives, falls
     * to the ProductInfoSection branch.
     */
    public final int kind;
    /**
     * Usually the state or UI model for the target function. For kinds 17, 20 and 27 it holds the
     * Modifier instead.
     */
    public final Object first;
    /**
     * Usually a Function1 callback or a Modifier. Kinds 12, 15, 16, 17, 20, 25 and 27 carry a
     * BooleanTransform, ContentLambda, Shape, AuthorizationType, MessageType, String or an uncast
     * Object instead.
     */
    public final Object second;

    /**
     * No null checks are made. A null passes every cast unchanged and reaches the chosen function.
     */
    public DispatchInvoker(Object first, Object second, int p3, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Each kind renders a different composable with the two captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        int flag;
        switch (this.kind) {
            case 0:
                AvatarImageUi image = (AvatarImageUi) this.first;
                Function1 callback = (Function1) this.second;
                Composer comp = (Composer) composer;
                ((Integer) changed).intValue();
                // Every kind uses encodeChanged(1) except kinds 10, 12, 22 and 26, which use 49,
                // and kind 15, which uses 55.
                flag = ComposeUpdater.encodeChanged(1);
                AvatarViews.avatarWithSelectionMarker(image, callback, comp, flag);
                return Unit.INSTANCE;
            // Kind 1 passes an AvatarState and a Function1 to AppUtils.StateContent.
            case 1:
                AvatarState state = (AvatarState) this.first;
                Function1 cb1 = (Function1) this.second;
                Composer c1 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AppUtils.StateContent(state, cb1, c1, flag);
                return Unit.INSTANCE;
            // Kind 2 passes a BannerState and its click Function1 to SkinCareUtils.PromoBanner.
            case 2:
                BannerState bannerState = (BannerState) this.first;
                Function1 clickCallback = (Function1) this.second;
                Composer compose = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                SkinCareUtils.PromoBanner(bannerState, clickCallback, compose, flag);
                return Unit.INSTANCE;
            // Kinds 3 and 4 both go to ItemViews: an IngredientGroupUi to the group header, an
            // IngredientUi to the card.
            case 3:
                IngredientGroupUi group = (IngredientGroupUi) this.first;
                Function1 expandListener = (Function1) this.second;
                Composer comp3 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ItemViews.ingredientGroupHeader(group, expandListener, comp3, flag);
                return Unit.INSTANCE;
            case 4:
                IngredientUi ingredient = (IngredientUi) this.first;
                Function1 onExpand = (Function1) this.second;
                Composer dc = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ItemViews.ingredientCard(ingredient, onExpand, dc, flag);
                return Unit.INSTANCE;
            // Kind 5 passes a ProductRenraTorIngredientsGroupState to
            // ActionKt.ingredientsGroupSection; kind 8 uses the same helper class.
            case 5:
                ProductRenraTorIngredientsGroupState ingState = (ProductRenraTorIngredientsGroupState) this.first;
                Function1 eh = (Function1) this.second;
                Composer cp = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ActionKt.ingredientsGroupSection(ingState, eh, cp, flag);
                return Unit.INSTANCE;
            // Kind 6 passes a CommunityTopicsState and a Function1 listener to
            // AppHelpers.ActionButton.
            case 6:
                CommunityTopicsState topicsState = (CommunityTopicsState) this.first;
                Function1 actionListener = (Function1) this.second;
                Composer session = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AppHelpers.ActionButton(topicsState, actionListener, session, flag);
                return Unit.INSTANCE;
            // Kind 7 passes a DialogState and a Function1 to AnimationRunner.dialogContent; kind
            // 21 uses the same class.
            case 7:
                DialogState dialogState = (DialogState) this.first;
                Function1 action = (Function1) this.second;
                Composer comp7 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AnimationRunner.dialogContent(dialogState, action, comp7, flag);
                return Unit.INSTANCE;
            // Kind 8 casts to app.dorbelor.profile.State. That type is distinct from the State
            // that kind 19 imports and from app.dalmezo.State in kind 11, so the three cannot be
            // swapped.
            case 8:
                app.dorbelor.profile.State cs = (app.dorbelor.profile.State) this.first;
                Function1 sh = (Function1) this.second;
                Composer c8 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ActionKt.analyzingItemsSection(cs, sh, c8, flag);
                return Unit.INSTANCE;
            // Kind 9 passes a UvLocationState and a Function1 to ItemViews.progressIndicator.
            case 9:
                UvLocationState locationState = (UvLocationState) this.first;
                Function1 invokeCallback = (Function1) this.second;
                Composer composer9 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ItemViews.progressIndicator(locationState, invokeCallback, composer9, flag);
                return Unit.INSTANCE;
            // Kind 10 passes an ImmutableList and a Modifier to SkinCareUtils.IngredientsScreen,
            // with the flag built from 49.
            case 10:
                ImmutableList rl10 = (ImmutableList) this.first;
                Modifier m10 = (Modifier) this.second;
                Composer cm10 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(49);
                SkinCareUtils.IngredientsScreen(rl10, m10, cm10, flag);
                return Unit.INSTANCE;
            // Kind 11 casts to app.dalmezo.State and passes it with a Function1 to
            // UiHelpers.BackgroundScreen.
            case 11:
                app.dalmezo.State animateState = (app.dalmezo.State) this.first;
                Function1 financialRa1 = (Function1) this.second;
                Composer obj11 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                UiHelpers.BackgroundScreen(animateState, financialRa1, obj11, flag);
                return Unit.INSTANCE;
            // Kind 12 is the only branch whose first argument is a Shape. It is paired with a
            // BooleanTransform for UiHelpers.ActionContainer, and the flag is built from 49.
            case 12:
                Shape shp12 = (Shape) this.first;
                BooleanTransform c12 = (BooleanTransform) this.second;
                Composer comp12 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(49);
                UiHelpers.ActionContainer(shp12, c12, comp12, flag);
                return Unit.INSTANCE;
            // Kind 13 passes a SharedStatement and a Function1 to UiUtilsKt.ErrorState.
            case 13:
                SharedStatement dispatchError = (SharedStatement) this.first;
                Function1 dispErh = (Function1) this.second;
                Composer comp13 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                UiUtilsKt.ErrorState(dispatchError, dispErh, comp13, flag);
                return Unit.INSTANCE;
            // Kind 14 passes an AnswerItemUi and a Modifier to AppHelpers.AnswerItemText. Unlike
            // kinds 10, 22 and 26, its Modifier branch still encodes 1.
            case 14:
                AnswerItemUi answerItem = (AnswerItemUi) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer14 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AppHelpers.AnswerItemText(answerItem, modifier, composer14, flag);
                return Unit.INSTANCE;
            // Kind 15 calls an instance method, content, on the DialogHost held in first, so a
            // null first throws NullPointerException. Its flag is built from 55.
            case 15:
                DialogHost hosting = (DialogHost) this.first;
                ContentLambda hostConfig = (ContentLambda) this.second;
                Composer comp15 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(55);
                hosting.content(hostConfig, comp15, flag);
                return Unit.INSTANCE;
            // Kind 16 passes a ProductRenraTorRecommendationUi and a Shape to
            // UiUtilsKt.RecommendationCard.
            case 16:
                ProductRenraTorRecommendationUi cms16 = (ProductRenraTorRecommendationUi) this.first;
                Shape a16 = (Shape) this.second;
                Composer c16 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                UiUtilsKt.RecommendationCard(cms16, a16, c16, flag);
                return Unit.INSTANCE;
            // Kinds 17, 20 and 27 reverse the usual order: the Modifier is in first. Here an
            // AuthorizationType goes to renderAuthorizationAction.
            case 17:
                Modifier authMod = (Modifier) this.first;
                AuthorizationType type = (AuthorizationType) this.second;
                Composer authComp = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AbstractUntypedDecoder.renderAuthorizationAction(authMod, type, authComp, flag);
                return Unit.INSTANCE;
            // Kind 18 passes a HitResult and a Modifier to CoroutineHelpers.hitResultContent.
            case 18:
                HitResult session18 = (HitResult) this.first;
                Modifier modifier18 = (Modifier) this.second;
                Composer composer18 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                CoroutineHelpers.hitResultContent(session18, modifier18, composer18, flag);
                return Unit.INSTANCE;
            // Kind 19 casts to the imported app.actions5.State and passes it with a Function1 to
            // ArgumentValidator.chatContent.
            case 19:
                State chatState = (State) this.first;
                Function1 sideEffectListener = (Function1) this.second;
                Composer composerChat = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ArgumentValidator.chatContent(chatState, sideEffectListener, composerChat, flag);
                return Unit.INSTANCE;
            // Kind 20 passes a Modifier and then a MessageType, in that order, to
            // ContentPlugin.contentForType.
            case 20:
                Modifier messageModifier = (Modifier) this.first;
                MessageType messageType = (MessageType) this.second;
                Composer messageComposer = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ContentPlugin.contentForType(messageModifier, messageType, messageComposer, flag);
                return Unit.INSTANCE;
            // Kind 21 passes an IngredientDetailStateUi and a side-effect Function1 to
            // AnimationRunner.ingredientDetailContent.
            case 21:
                IngredientDetailStateUi ingredientDetailState = (IngredientDetailStateUi) this.first;
                Function1 onSideEffect = (Function1) this.second;
                Composer composerDetail21 = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AnimationRunner.ingredientDetailContent(ingredientDetailState, onSideEffect, composerDetail21, flag);
                return Unit.INSTANCE;
            // Kind 22 accepts any java.util.List, without checking element types, plus a Modifier
            // for renderItemGrid. The flag is built from 49.
            case 22:
                List innerList = (List) this.first;
                Modifier innerModifier = (Modifier) this.second;
                Composer innerComposer = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(49);
                AbstractUntypedDecoder.renderItemGrid(innerList, innerModifier, innerComposer, flag);
                return Unit.INSTANCE;
            // Kind 23 takes a kotlin Pair, whose components are not inspected here, and a Modifier
            // for renderIngredientPair.
            case 23:
                Pair ratedPair = (Pair) this.first;
                Modifier modPair = (Modifier) this.second;
                Composer pairComposer = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                AbstractUntypedDecoder.renderIngredientPair(ratedPair, modPair, pairComposer, flag);
                return Unit.INSTANCE;
            // Kind 24 passes a SkinMatchTab and a Function1 to SkinCareUtils.SkinMatchHeader.
            case 24:
                SkinMatchTab tab = (SkinMatchTab) this.first;
                Function1 sm = (Function1) this.second;
                Composer composerPred = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                SkinCareUtils.SkinMatchHeader(tab, sm, composerPred, flag);
                return Unit.INSTANCE;
            // Kind 25 treats first as a MainActivity and second as a String, and calls the
            // activity's requestCode instance method with them. A null first throws
            // NullPointerException.
            case 25:
                MainActivity notificationsActivity = (MainActivity) this.first;
                String viewModel = (String) this.second;
                Composer ctx = (Composer) composer;
                ((Integer) changed).intValue();
                int stability = MainActivity.stability;
                flag = ComposeUpdater.encodeChanged(1);
                notificationsActivity.requestCode(viewModel, ctx, flag);
                return Unit.INSTANCE;
            // Kind 26 passes a ProductAboutUi and a Modifier to renderAboutSection. It is the last
            // of the four branches that encode 49.
            case 26:
                ProductAboutUi aboutUi = (ProductAboutUi) this.first;
                Modifier sectionModifier = (Modifier) this.second;
                Composer composerAbout = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(49);
                AbstractUntypedDecoder.renderAboutSection(aboutUi, sectionModifier, composerAbout, flag);
                return Unit.INSTANCE;
            // Kind 27 leaves second uncast, so any object reaches UiComponentsKt.productImage
            // without a ClassCastException in this method.
            case 27:
                Modifier pModifier = (Modifier) this.first;
                Object kind = this.second;
                Composer pcomp = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                UiComponentsKt.productImage(pModifier, kind, pcomp, flag);
                return Unit.INSTANCE;
            // Kind 28 passes a DalmeZoRatingStateUi and a Function1 to
            // ProductUtils.ProductImageAndScore.
            case 28:
                DalmeZoRatingStateUi safetyState = (DalmeZoRatingStateUi) this.first;
                Function1 top = (Function1) this.second;
                Composer obs = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                ProductUtils.ProductImageAndScore(safetyState, top, obs, flag);
                return Unit.INSTANCE;
            // Reached for kind 29 and any value outside 0 to 28. It expects a ProductInfoUi and a
            // Modifier for SearchEmptyStates.ProductInfoSection.
            default:
                ProductInfoUi infoUi = (ProductInfoUi) this.first;
                Modifier sectionM = (Modifier) this.second;
                Composer observer = (Composer) composer;
                ((Integer) changed).intValue();
                flag = ComposeUpdater.encodeChanged(1);
                SearchEmptyStates.ProductInfoSection(infoUi, sectionM, observer, flag);
                return Unit.INSTANCE;
        }
    }
}
