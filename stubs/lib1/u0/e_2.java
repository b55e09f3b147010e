package u0;

import androidx.collection.ArrayMap;

/** Stands for androidx.collection.ArrayMap (R8 name u0.e_2): a real ArrayMap; c (getC) is its size. */
public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2(int capacity) {
        super(capacity);
    }

    public final int getC() {
        return size();
    }
}
