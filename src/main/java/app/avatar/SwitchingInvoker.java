/*
 * Wraps one of two card-rendering calls as a Function2 that takes a Composer and a changed value.
 * The kind chosen at construction picks the branch. Kind 0 renders UiHelpers.ResultsScaffold with
 * a MysteryLootBoxState, an AvatarSize and a Function1. Every other kind renders
 * MysteryProductCardKt.GuessScoreCard with a MysteryProductItemUi, a Shape and a Function2. Both
 * branches receive the stored modifier and flag unchanged.
 */
package app.avatar;

import androidx.compose.ui.Modifier;

import app.functions.AnyFunction;

import app.runtime.ComposeUpdater;
import app.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import app.sizing.AvatarSize;

import app.ui.compose3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mysterybox.state.MysteryLootBoxState;

import product.ui.MysteryProductCardKt;
import product.ui.MysteryProductItemUi;

public final class SwitchingInvoker implements Function2 {
    public final int kind;
    public final Object argument1;
    public final Object argument2;
    public final boolean flag;
    /**
     * Declared as AnyFunction but cast to Function1 for kind 0 and to Function2 for any other
     * kind. If it does not match the kind, invoke throws ClassCastException.
     */
    public final AnyFunction callback;
    public final Modifier scope;

    public SwitchingInvoker(Modifier scope, Object argument1, Object argument2, boolean flag, AnyFunction callback, int unused, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerState, Object changed) {
        switch (this.kind) {
            case 0:
                MysteryLootBoxState state = (MysteryLootBoxState) this.argument1;
                AvatarSize avatarSize = (AvatarSize) this.argument2;
                Function1 action = (Function1) this.callback;
                Composer composer = (Composer) composerState;
                int changedInt = ((Integer) changed).intValue();
                // The flag comes from encodeChanged(1); the unboxed changed value is not passed
                // on.
                int encodedChanged = ComposeUpdater.encodeChanged(1);
                UiHelpers.ResultsScaffold(this.scope, state, avatarSize, this.flag, action, composer, encodedChanged);
                return Unit.INSTANCE;
            default:
                MysteryProductItemUi item = (MysteryProductItemUi) this.argument1;
                Shape shapeSpec = (Shape) this.argument2;
                Function2 content = (Function2) this.callback;
                Composer composer2 = (Composer) composerState;
                int changedInt2 = ((Integer) changed).intValue();
                int encodedChanged2 = ComposeUpdater.encodeChanged(1);
                MysteryProductCardKt.GuessScoreCard(this.scope, item, shapeSpec, this.flag, content, composer2, encodedChanged2);
                return Unit.INSTANCE;
        }
    }
}
