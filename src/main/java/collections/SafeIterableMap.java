/*
 * Insertion-ordered map kept as a doubly linked list of Node entries and searched by a linear key
 * scan. Every iterator it hands out is recorded in a WeakHashMap. remove tells each live iterator
 * about a node before unlinking it, so iteration can go on across removals. head, tail and size
 * are updated directly by FastSafeIterableMap as well.
 */
package collections;

import java.util.Iterator;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public Node head;
    /**
     * Weak keys let an iterator drop out once nothing else references it; only the keys are ever
     * read.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    /**
     * Counts the linked nodes; equals compares it before walking any entries.
     */
    public int size = 0;
    public Node tail;

    public Node findEntry(Object key) {
        Node node = this.head;
        // Calls equals on each stored key, so stored keys must be non-null; a null lookup key
        // simply matches nothing.
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * If the key is present, its value is returned and nothing changes; otherwise the new node
     * goes at the tail and null is returned, and a stored null value also gives null.
     */
    public Object putIfAbsent(Object key, Object value) {
        Node existing = findEntry(key);
        if (existing != null) {
            return existing.value;
        }
        Node node = new Node(key, value);
        this.size++;
        Node last = this.tail;
        // On an empty list the new node becomes both head and tail.
        if (last == null) {
            this.head = node;
            this.tail = node;
        } else {
            last.next = node;
            node.previous = last;
            this.tail = node;
        }
        return null;
    }

    public Object remove(Object key) {
        Node entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        // Iterators are told about the entry while its links are still intact, so they can step
        // past it before those links are cleared below.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((ModificationListener) it.next()).onNodeRemoved(entry);
            }
        }
        // A null previous means the entry was head and a null next means it was tail; removing the
        // only node leaves both head and tail null.
        Node previous = entry.previous;
        if (previous != null) {
            previous.next = entry.next;
        } else {
            this.head = entry.next;
        }
        Node next = entry.next;
        if (next != null) {
            next.previous = previous;
        } else {
            this.tail = previous;
        }
        // Cleared so the detached node no longer points into the list.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    /**
     * Equal when sizes match and the elements match pairwise in iteration order; each call also
     * registers two more iterators.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator otherIt = other.iterator();
        while (true) {
            AscendingIterator ascendingIterator = (AscendingIterator) it;
            if (!ascendingIterator.hasNext()) {
                break;
            }
            AscendingIterator otherIterator = (AscendingIterator) otherIt;
            if (!otherIterator.hasNext()) {
                break;
            }
            Object next = ascendingIterator.next();
            Object otherNext = otherIterator.next();
            // A null element on this side matches only a null on the other side.
            if (next == null && otherNext != null) {
                return false;
            }
            if (next != null && !next.equals(otherNext)) {
                return false;
            }
        }
        // Both sides must run out together for the maps to count as equal.
        return !((AscendingIterator) it).hasNext() && !((AscendingIterator) otherIt).hasNext();
    }

    /**
     * Sums the element hash codes with wrapping int addition. Order does not matter: elements
     * hashing to 3 and 5 give 8 either way, even though equals is order-sensitive.
     */
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (true) {
            AscendingIterator ascendingIterator = (AscendingIterator) it;
            if (!ascendingIterator.hasNext()) {
                return i;
            }
            Object next = ascendingIterator.next();
            i += next.hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        // Each iterator starts from the current head and tail and is registered so that remove can
        // keep it valid.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail, 0);
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    /**
     * Elements are joined in insertion order, for example A and B give [A, B], and an empty map
     * gives [].
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            AscendingIterator ascendingIterator = (AscendingIterator) it;
            if (!ascendingIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(ascendingIterator.next().toString());
            if (ascendingIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
