/*
 * A lazy action whose tag 0 resolves the first entry as a TypeArgument. Any other tag trims blank
 * edge entries from a list of character sequences.
 */
package app.serialization3;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import app.item2.TypeArgument;

public final class SubListInvoker implements Function0 {
    // tag selects which lambda body invoke() runs
    public final int tag;
    public final ArrayList items;

    public SubListInvoker(final int tag, final ArrayList items) {
        this.tag = tag;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: return ((TypeArgument) this.items.get(0)).resolve();
            default: {
                ArrayList items = this.items;
                // drops an empty first entry (when more follow) and an empty last entry
                return items.isEmpty() ? EmptyList.INSTANCE
                        : items.subList(((CharSequence) CollectionsKt.first(items)).length() == 0 && items.size() > 1 ? 1 : 0,
                        ((CharSequence) CollectionsKt.last(items)).length() == 0 ? CollectionsKt.getLastIndex(items) : 1 + CollectionsKt.getLastIndex(items));
            }
        }
    }
}
