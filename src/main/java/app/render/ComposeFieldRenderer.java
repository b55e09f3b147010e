/*
 * Wraps eight composable calls with three stored arguments behind one Function2 selected by kind.
 * Each branch casts the first argument to a Composer, discards the int second argument, forwards
 * target, first, second and third in the order its callee wants, and passes changed through
 * ComposeUpdater.updateFlags before returning Unit. Two constructors fix the kind themselves; the
 * others take it as a parameter, and that kind must match where the arguments were placed.
 */
package app.render;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.viewinterop.a_2;

import app.contextmenu.ContextMenuColors;
import app.contextmenu.ContextMenuState;
import app.contextmenu.ContextMenuUi;

import app.dispatch4.AppHelpers;
import app.dispatch4.Dialogs;
import app.dispatch4.HostState;
import app.dispatch4.ThemeColors;
import app.dispatch4.ThemeHost;
import app.dispatch4.ThemeShapes;
import app.dispatch4.ThemeTypography;

import androidx.compose.ui.Modifier;

import app.functions.MultiCaseLambda;

import app.screen6.CategorySearchComponents;


import app.ui.compose3.UiHelpers;

import app.window.WindowAnchor;
import app.window.WindowOptions;

import app.items.ItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pager.PagerState;

import app.runtime.ComposeUpdater;
import app.runtime.Composer;

import app.util4.ArityLambda;

public final class ComposeFieldRenderer extends ArityLambda implements Function2 {
    /**
     * Kinds 0 to 6 have their own case; any other value opens the context menu popup.
     */
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Change flags from the caller, ORed with 1 before updateFlags in every branch except kind 0.
     */
    public final int changed;

    /**
     * Fixes kind 7, the popup branch, which reads the colors from second.
     */
    public ComposeFieldRenderer(WindowAnchor anchor, Function0 function0, ContextMenuColors contextMenuColors, MultiCaseLambda multiCaseLambda, int changed) {
        super(2);
        this.kind = 7;
        this.target = anchor;
        this.first = function0;
        this.second = contextMenuColors;
        this.third = multiCaseLambda;
        this.changed = changed;
    }

    /**
     * Stores the Indication in target, where branches 0 and 2 to 5 cast it.
     */
    public ComposeFieldRenderer(Object first, Object second, Object third, Indication indication, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = indication;
        this.changed = changed;
    }

    public ComposeFieldRenderer(Object target, Object first, Object second, Object third, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 2 and places each value where the pager screen branch casts it.
     */
    public ComposeFieldRenderer(PagerState pagerState, Indication indication, Indication indication2, ItemList itemList, int changed) {
        super(2);
        this.kind = 2;
        this.first = pagerState;
        this.target = indication;
        this.second = indication2;
        this.third = itemList;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Calls render3 on the Indication in target with the three untyped values, ORing 1
                // after updateFlags.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ((Indication) this.target).render3(this.first, this.second, this.third, composer, ComposeUpdater.updateFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Hands the functions in target, second and third and the modifier in first to
                // a_2.a.
                a_2.a((Function1) this.target, (Modifier) this.first, (Function1) this.second, (Function1) this.third, composer2, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.PagerScreen((PagerState) this.first, (Indication) this.target, (Indication) this.second, (ItemList) this.third, composer3, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Argument order differs from slot order: the function in first leads and target
                // goes last.
                Dialogs.BasicDialog((Function0) this.first, (Modifier) this.second, (WindowOptions) this.third, (Indication) this.target, composer4, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Forwards colors, shapes and typography from first through third, with target
                // passed last.
                ThemeHost.apply((ThemeColors) this.first, (ThemeShapes) this.second, (ThemeTypography) this.third, (Indication) this.target, composer5, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                AppHelpers.ComposeViewHost((Function0) this.first, (HostState) this.second, (Animatable) this.third, (Indication) this.target, composer6, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike kind 10 of ComposableRenderer, this takes its modifier from second
                // instead of using the companion.
                CategorySearchComponents.CategoryStateContent((ContextMenuState) this.target, (Function0) this.first, (Modifier) this.second, (MultiCaseLambda) this.third, composer7, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // All four values come from the constructor that fixes kind 7.
                ContextMenuUi.ContextMenuPopup((WindowAnchor) this.target, (Function0) this.first, (ContextMenuColors) this.second, (MultiCaseLambda) this.third, composer8, ComposeUpdater.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
