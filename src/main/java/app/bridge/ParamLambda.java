/*
 * Captures the arguments of ClassRegistry.renderParam so it can be invoked later as a two-argument
 * function. The Composer comes first, and the second argument is an Integer that is unboxed and
 * otherwise ignored.
 */
package app.bridge;

import app.functions.ClassRegistry;

import androidx.compose.ui.text.AnnotatedString;

import compose.Composer;

import compose.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {

    public final AnnotatedString.Builder decl;

    public final int count;

    public final String label;

    public final boolean enabled;

    public final int flagsA;

    public final int flagsB;

    public ParamLambda(final AnnotatedString.Builder decl, final int count, final String label, final boolean enabled, final int flagsA, final int flagsB) {
        this.decl = decl;
        this.count = count;
        this.label = label;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // flagsA is merged with 1 through updateChangedFlags while flagsB is forwarded unchanged;
        // for example, a flagsA of 4 becomes 5 before the call.
        ClassRegistry.renderParam(this.decl, this.count, this.label, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 0x1), this.flagsB);
        return (Object)Unit.INSTANCE;
    }
}
