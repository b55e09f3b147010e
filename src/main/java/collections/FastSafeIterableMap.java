/*
 * Adds a HashMap index from key to node on top of SafeIterableMap's linked list. This makes
 * findEntry a hash lookup instead of a walk. putIfAbsent and remove keep the list and the index in
 * step.
 */
package collections;

import java.util.HashMap;

public final class FastSafeIterableMap extends SafeIterableMap {
    public final HashMap map = new HashMap();

    @Override
    public final Node findEntry(Object key) {
        return (Node) this.map.get(key);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        // Uses the indexed lookup, so a present key returns its value without walking the list.
        Node existing = findEntry(key);
        if (existing != null) {
            return existing.value;
        }
        Node node = new Node(key, value);
        this.size++;
        Node last = this.tail;
        if (last == null) {
            this.head = node;
            this.tail = node;
        } else {
            last.next = node;
            node.previous = last;
            this.tail = node;
        }
        // The node is indexed only after it is linked at the tail, so the list and the map agree
        // once this returns.
        this.map.put(key, node);
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        // Runs after the base class has unlinked the node and notified iterators; a missing key
        // changes neither structure.
        this.map.remove(key);
        return removed;
    }
}
