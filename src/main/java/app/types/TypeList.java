/*
 * Abstract indexed list: subclasses supply iteration, size, get by index, and setElement, which
 * places a HitTestNode at an index.
 */
package app.types;

import app.util5.HitTestNode;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public abstract class TypeList implements Iterable, ReadOnlyMarker {
    @Override // java.lang.Iterable
    public abstract Iterator iterator();

    public abstract Object get(int i);

    public abstract void setElement(int i, HitTestNode hitTestNode);

    public abstract int size();
}
