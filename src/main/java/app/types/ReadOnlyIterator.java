/*
 * Iterator over exactly one element that refuses removal. Variant 0 yields the value field of a
 * ProductInfo source, and any other variant yields the source itself. In both, hasNext stays true
 * until next has run once.
 */
package app.types;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ReadOnlyMarker;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final int variant;
    public final Object source;
    /**
     * Starts true and turns false on the first next call, so a second next call throws
     * NoSuchElementException.
     */
    public boolean remaining;

    public ReadOnlyIterator(Object source, int i) {
        this.variant = i;
        this.source = source;
        this.remaining = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.remaining;
            default:
                return this.remaining;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.variant) {
            case 0:
                if (!this.remaining) {
                    throw new NoSuchElementException();
                }
                this.remaining = false;
                // Variant 0 needs source to be a ProductInfo; the cast happens here rather than in
                // the constructor, so a wrong type surfaces only on the first next.
                return ((ProductInfo) this.source).value;
            default:
                if (!this.remaining) {
                    throw new NoSuchElementException();
                }
                this.remaining = false;
                return this.source;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is refused in both variants; only the exception message differs.
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }
}
