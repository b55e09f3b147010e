/*
 * Three shared one-argument functions that take a value and return Unit without using it:
 * IGNORE_LONG takes a Number, IGNORE_LIST a List and IGNORE_CODE an InputCode. Each still casts
 * its argument, so a value of the wrong type throws ClassCastException.
 */
package app.textinput;

import productui.InputCode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function1 {

    public static final UnitFunction IGNORE_LONG = new UnitFunction(1, 0);

    public static final UnitFunction IGNORE_LIST = new UnitFunction(1, 1);

    public static final UnitFunction IGNORE_CODE = new UnitFunction(1, 2);

    public final int variant;

    public UnitFunction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((Number) obj).longValue();
                return unit;
            case 1:
                List list = (List) obj;
                return unit;
            default:
                // Reading the field likewise makes a null InputCode throw NullPointerException,
                // while a null List passes.
                int value = ((InputCode) obj).value;
                return unit;
        }
    }
}
