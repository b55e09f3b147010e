package collections2;

/** androidx.collection.ArrayMap under the name the Java review callables build (new ArrayMap2(capacity)). */
public class ArrayMap2<K, V> extends androidx.collection.ArrayMap<K, V> {
    public ArrayMap2(int capacity) {
        super(capacity);
    }
}
