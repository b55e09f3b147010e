/*
 * Routes a single stored Modifier to one of twenty-six targets chosen by kind, so each can be
 * invoked as a two-argument function. The first argument is the Composer, and the second is an
 * Integer that is unboxed and discarded. Unlike ConstLambda and DispatchLambda, it keeps no flags
 * field: each branch passes a fixed constant, 1 or 7, to updateChangedFlags. Every target receives
 * the same argument order: changed flags, then the Modifier, then the Composer.
 */
package app.bridge;


import androidx.compose.ui.Modifier;
import app.chat.list.UiHelpers;

import app.dalmezo.AnimationRunner;

import app.productui.ProductUiUtils;

import app.productui2.AbstractUntypedDecoder;

import app.ui.compose2.UiUtilsKt;

import app.util3.AppUtilsKt;

import app.ui.compose6.UiComponents;

import app.ui.dividers.Dividers;

import app.ui4.UiHelpersKt;

import app.dispatch4.AppHelpers;

import app.dispatch4.Repository;

import app.datamodel.DataModel;

import compose.Composer;

import compose.RecomposeScopeImplKt;

import db.DbUtil;

import logging.ErrorLogger;

import helpers.CoroutineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteLambda implements Function2 {

    // Selects which composable this lambda calls
    public final int kind;

    /**
     * Handed unchanged to whichever target kind selects; it is the only data the lambda carries.
     */
    public final Modifier arg;

    /**
     * Only the last int selects the target; values outside 0 to 24 reach the default branch.
     */
    public RouteLambda(final Modifier arg, final int n, final int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // kind is final, so the branch chosen for a given instance is the same on every call.
        final int kind = this.kind;
        // The cast happens before the switch, so a non-Composer first argument fails for every
        // kind before any target is chosen.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The constant is fixed per case: 1 for the default, 3, 11 and 15 to 24, and 7 for 0 to 2,
        // 4 to 10 and 12 to 14.
        switch (kind) {
            // Any kind not listed below, such as 25 or -1, renders DataModel.RenderString.
            default: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info = this.arg;
                DataModel.RenderString(updateChangedFlags, info, composer);
                return (Object)Unit.INSTANCE;
            }
            // Cases 23 and 24 both call AbstractUntypedDecoder, for the row pair and the risk icon
            // respectively, each with the changed value 1.
            case 24: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info2 = this.arg;
                AbstractUntypedDecoder.renderIngredientRiskIcon(updateChangedFlags, info2, composer);
                return (Object)Unit.INSTANCE;
            }
            case 23: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info3 = this.arg;
                AbstractUntypedDecoder.renderRiskRowPair(updateChangedFlags, info3, composer);
                return (Object)Unit.INSTANCE;
            }
            case 22: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info4 = this.arg;
                UiHelpersKt.PlaceholderBlock(updateChangedFlags, info4, composer);
                return (Object)Unit.INSTANCE;
            }
            case 21: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info5 = this.arg;
                Dividers.DashedDivider(updateChangedFlags, info5, composer);
                return (Object)Unit.INSTANCE;
            }
            case 20: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info6 = this.arg;
                UiComponents.PlaceholderRow(updateChangedFlags, info6, composer);
                return (Object)Unit.INSTANCE;
            }
            case 19: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info7 = this.arg;
                // Repository.runBatch, like ErrorLogger.logError in case 18, takes the same
                // changed flags, Modifier and Composer triple as the UI targets, so it runs each
                // time this lambda is invoked with kind 19.
                Repository.runBatch(updateChangedFlags, info7, composer);
                return (Object)Unit.INSTANCE;
            }
            case 18: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info8 = this.arg;
                ErrorLogger.logError(updateChangedFlags, info8, composer);
                return (Object)Unit.INSTANCE;
            }
            case 17: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info9 = this.arg;
                UiUtilsKt.EmptyReviewsState(updateChangedFlags, info9, composer);
                return (Object)Unit.INSTANCE;
            }
            case 16: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info10 = this.arg;
                AppHelpers.EmptyIngredientsContent(updateChangedFlags, info10, composer);
                return (Object)Unit.INSTANCE;
            }
            case 15: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info11 = this.arg;
                // Written fully qualified because AppUtilsKt here already names
                // app.util3.AppUtilsKt, which case 10 uses.
                app.executor.AppUtilsKt.EmptyPandaAnimation(updateChangedFlags, info11, composer);
                return (Object)Unit.INSTANCE;
            }
            case 14: {
                // Cases 12 and 14 read this.arg inline instead of through a local; the values and
                // argument order match the other cases.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ProductUiUtils.ProductIngredientHeader(updateChangedFlags, this.arg, composer);
                return (Object)Unit.INSTANCE;
            }
            case 13: {
                // 7 | 0x1 is still 7 because bit 0 is already set, so this case gets the same
                // value as its neighbours.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7 | 0x1);
                final Modifier info12 = this.arg;
                app.ui.compose.UiHelpers.LegendSection(updateChangedFlags, info12, composer);
                return (Object)Unit.INSTANCE;
            }
            case 12: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                AnimationRunner.showOverlay(updateChangedFlags, this.arg, composer);
                return (Object)Unit.INSTANCE;
            }
            case 11: {
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info13 = this.arg;
                // UiHelpers here comes from app.chat.list, while case 13 calls the separate
                // app.ui.compose.UiHelpers, written in full to avoid the name clash.
                UiHelpers.ExampleImagesSection(updateChangedFlags2, info13, composer);
                return (Object)Unit.INSTANCE;
            }
            case 10: {
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info14 = this.arg;
                AppUtilsKt.ContentContainer(updateChangedFlags3, info14, composer);
                return (Object)Unit.INSTANCE;
            }
            case 9: {
                final int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info15 = this.arg;
                UiHelpers.FosterGuidelinesSection(updateChangedFlags4, info15, composer);
                return (Object)Unit.INSTANCE;
            }
            case 8: {
                final int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info16 = this.arg;
                UiHelpers.SpamGuidelinesSection(updateChangedFlags5, info16, composer);
                return (Object)Unit.INSTANCE;
            }
            case 7: {
                final int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info17 = this.arg;
                UiHelpers.LawsGuidelinesSection(updateChangedFlags6, info17, composer);
                return (Object)Unit.INSTANCE;
            }
            case 6: {
                final int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info18 = this.arg;
                UiHelpers.AgeGuidelinesSection(updateChangedFlags7, info18, composer);
                return (Object)Unit.INSTANCE;
            }
            case 5: {
                final int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info19 = this.arg;
                UiHelpers.DisclosingGuidelinesSection(updateChangedFlags8, info19, composer);
                return (Object)Unit.INSTANCE;
            }
            case 4: {
                final int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info20 = this.arg;
                UiHelpers.AskGuidelinesSection(updateChangedFlags9, info20, composer);
                return (Object)Unit.INSTANCE;
            }
            // RespectGuidelinesSection is the one guideline section called with 1 rather than the
            // 7 used by cases 2 and 4 to 9.
            case 3: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info21 = this.arg;
                UiHelpers.RespectGuidelinesSection(updateChangedFlags, info21, composer);
                return (Object)Unit.INSTANCE;
            }
            case 2: {
                final int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info22 = this.arg;
                UiHelpers.MedicalGuidelinesSection(updateChangedFlags10, info22, composer);
                return (Object)Unit.INSTANCE;
            }
            case 1: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info23 = this.arg;
                DbUtil.showFooter(updateChangedFlags, info23, composer);
                return (Object)Unit.INSTANCE;
            }
            case 0: {
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier info24 = this.arg;
                // Kind 0, the default value of an int, renders CoroutineHelpers.showLoading rather
                // than reaching the default branch, which covers only values that no case names.
                CoroutineHelpers.showLoading(updateChangedFlags, info24, composer);
                return (Object)Unit.INSTANCE;
            }
        }
    }
}
