/*
 * Forwards iteration and the emptiness test to the TypeList in items, which must be set before
 * either is called.
 */
package app.types;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public abstract class TypeListHolder implements Iterable, ReadOnlyMarker {
    public TypeList items;

    public final boolean isEmpty() {
        return this.items.size() == 0;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
