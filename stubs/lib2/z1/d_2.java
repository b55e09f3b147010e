package z1;

import androidx.compose.runtime.collection.MutableVector;
import java.util.Collection;

/**
 * Stands for androidx.compose.runtime.collection.MutableVector (used by the app as a work stack): hands on to a
 * real MutableVector built over the given array. a = content, c = size, b = add, c(index, items) = addAll,
 * m = isNotEmpty, o = removeAt.
 */
public final class d_2<T> {
    private final MutableVector<T> vector;

    public d_2(T[] content) {
        vector = new MutableVector<>(content, 0);
    }

    public T[] getA() {
        return vector.content;
    }

    public int getC() {
        return vector.getSize();
    }

    public boolean b(T element) {
        return vector.add(element);
    }

    public boolean c(int index, Collection<? extends T> elements) {
        return vector.addAll(index, elements);
    }

    public boolean m() {
        return vector.getSize() != 0;
    }

    public T o(int index) {
        return vector.removeAt(index);
    }

    /** The real MutableVector behind this one. */
    public MutableVector<T> vector() {
        return vector;
    }
}
