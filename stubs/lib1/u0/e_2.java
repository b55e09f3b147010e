package u0;

import androidx.collection.ArrayMap;

/** Stands for androidx.collection.ArrayMap (R8 name u0.e_2): a real ArrayMap; c (getC) is its size, keySet() a u0.b_2. */
public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2(int capacity) {
        super(capacity);
    }

    /** The key set as u0.b_2, whose a is this map. */
    @Override
    public java.util.Set<K> keySet() {
        return new b_2<>(this);
    }

    public final int getC() {
        return size();
    }
}
