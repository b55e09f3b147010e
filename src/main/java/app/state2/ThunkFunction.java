/*
 * A zero-argument function whose kind picks the result: kind 0 builds a new Bundle and any other
 * kind yields Unit.
 */
package app.state2;

import android.os.Bundle;

import app.util4.HairType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkFunction extends HairType implements Function0 {
    public static final ThunkFunction BUNDLE = new ThunkFunction(0, 0);
    public static final ThunkFunction UNIT = new ThunkFunction(0, 1);
    public final int kind;

    public ThunkFunction(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special; UNIT uses 1, but any nonzero kind returns Unit.INSTANCE, and kind 0
        // gives a fresh Bundle on each call.
        switch (kind) {
            case 0:
                return new Bundle();
            default:
                return Unit.INSTANCE;
        }
    }
}
