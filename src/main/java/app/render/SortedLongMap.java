/*
 * Holds entries in parallel arrays with keys in ascending order and finds them by binary search.
 * Insertion never changes an instance: it builds new arrays one longer than the count of non-null
 * values, so null slots are compacted away.
 */
package app.render;

public final class SortedLongMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SortedLongMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Returns the index of the key, or a negative value when it is absent.
    public final int indexOf(long key) {
        // A negative result encodes the insertion point as -(point + 1); for keys 10, 20, 30 and
        // key 25, low ends at 2 and the result is -3.
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        }
        long[] keys = this.keys;
        if (high != 0) {
            int low = 0;
            while (low <= high) {
                int mid = (low + high) >>> 1;
                long diff = keys[mid] - key;
                if (diff < 0) {
                    low = mid + 1;
                } else {
                    if (diff <= 0) {
                        return mid;
                    }
                    high = mid - 1;
                }
            }
            return -(low + 1);
        }
        // With a single key the search loop is skipped; for key 10, searching 20 gives -2 and
        // searching 5 gives -1, both matching the encoding.
        long firstKey = keys[0];
        if (firstKey == key) {
            return 0;
        }
        if (firstKey < key) {
            return -2;
        }
        return -1;
    }

    // Returns a copy with the entry added in key order, leaving out null slots.
    public final SortedLongMap insert(Object value, long key) {
        Object[] values = this.values;
        int dest = 0;
        int count = 0;
        // Counts non-null values across the whole values array, not just the first size entries.
        for (Object existing : values) {
            if (existing != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int source = 0;
            long[] keys;
            int size;
            while (true) {
                keys = this.keys;
                size = this.size;
                if (dest >= newSize || source >= size) {
                    break;
                }
                long oldKey = keys[source];
                Object oldValue = values[source];
                // An equal key does not stop the loop, so an existing entry with the same key
                // stays and the new one lands after it.
                if (oldKey > key) {
                    newKeys[dest] = key;
                    newValues[dest] = value;
                    dest++;
                    break;
                }
                if (oldValue != null) {
                    newKeys[dest] = oldKey;
                    newValues[dest] = oldValue;
                    dest++;
                }
                source++;
            }
            // Example: for keys 10 and 30, inserting 20 copies 10; 30 then stops the first loop
            // once 20 is placed, and this loop copies 30.
            if (source != size) {
                while (dest < newSize) {
                    long oldKey = keys[source];
                    Object oldValue = values[source];
                    if (oldValue != null) {
                        newKeys[dest] = oldKey;
                        newValues[dest] = oldValue;
                        dest++;
                    }
                    source++;
                }
            } else {
                // Every old key was at most the new key, so the new entry goes last, at index
                // count.
                newKeys[count] = key;
                newValues[count] = value;
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new SortedLongMap(newSize, newKeys, newValues);
    }
}
