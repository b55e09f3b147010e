/*
 * Zero-argument callback that passes its stored message string to a one-argument function and
 * returns Unit. The index selects a switch branch, but both branches make the same call, so the
 * result does not depend on the index.
 */
package app.actions6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int index;
    public final Function1 callback;
    public final String message;

    public StringCallback(int i, String str, Function1 function1) {
        this.index = i;
        this.callback = function1;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
