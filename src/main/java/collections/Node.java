package collections;

import java.util.Map;

/**
 * One entry of SafeIterableMap's insertion-ordered doubly linked list: key, value and the links to its neighbours.
 */
public final class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node previous;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** The map never replaces a stored value. */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry of SafeIterableMap is read-only");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Node)) {
            return false;
        }
        Node other = (Node) obj;
        return key.equals(other.key) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() ^ value.hashCode();
    }
}
