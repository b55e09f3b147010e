/*
 * A lazy action that resolves the first entry of a list as a TypeArgument. Both tags run the same
 * body.
 */
package app.serialization3;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.item2.TypeArgument;

public final class FirstElementInvoker implements Function0 {
    // tag selects which lambda body invoke() runs
    public final int tag;
    public final List items;

    public FirstElementInvoker(final int tag, final List items) {
        this.tag = tag;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int tag = this.tag;
        List items = this.items;
        switch (tag) {
            // An empty list throws IndexOutOfBoundsException, and a first entry that is not a
            // TypeArgument throws ClassCastException.
            case 0: return ((TypeArgument) items.get(0)).resolve();
            default: return ((TypeArgument) items.get(0)).resolve();
        }
    }
}
