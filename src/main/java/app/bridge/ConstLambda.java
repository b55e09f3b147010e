/*
 * Adapts one of three Modifier-taking targets to a two-argument function. invoke casts the first
 * argument to Composer, then unboxes and discards the second, which must be a non-null Integer. By
 * kind it then calls AnimationRunner.animate (1), CoroutineHelpers.renderBlock (0) or
 * ActionKt.renderAction (any other value). All fields are final and set once by a constructor.
 */
package app.bridge;


import androidx.compose.ui.Modifier;
import app.dalmezo.AnimationRunner;

import app.ui.common2.ActionKt;

import compose.Composer;

import compose.RecomposeScopeImplKt;

import helpers.CoroutineHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConstLambda implements Function2 {

    // Selects which composable this lambda calls
    public final int kind;

    public final Modifier arg;

    public final int flags;

    /**
     * Always produces kind 2, which has no case of its own, so invoke falls to the default branch
     * and calls renderAction.
     */
    public ConstLambda(final Modifier arg, final int n, final int flags) {
        this.kind = 2;
        this.arg = arg;
        this.flags = flags;
    }

    /**
     * Lets the caller choose kind; only 0 and 1 reach their own branches, and every other value
     * shares the default branch.
     */
    public ConstLambda(final Modifier arg, final int flags, final int kind, final byte b) {
        this.kind = kind;
        this.arg = arg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            default: {
                // Unlike cases 0 and 1, the default passes a constant 1 to updateChangedFlags and
                // hands flags to renderAction unchanged as a separate trailing argument.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                final Modifier info = this.arg;
                ActionKt.renderAction(info, composer, updateChangedFlags, this.flags);
                return (Object)Unit.INSTANCE;
            }
            case 1: {
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final Modifier info2 = this.arg;
                AnimationRunner.animate(updateChangedFlags2, info2, composer);
                return (Object)Unit.INSTANCE;
            }
            case 0: {
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final Modifier info3 = this.arg;
                CoroutineHelpers.renderBlock(updateChangedFlags3, info3, composer);
                return (Object)Unit.INSTANCE;
            }
        }
    }
}
