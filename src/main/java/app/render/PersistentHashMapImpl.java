/*
 * Adapts a persistent map from ShapeToken keys to FocusNode values to java.util.Map lookups that
 * accept any Object. Keys or values of another type are never found, so get returns null and
 * getOrDefault returns the given default; matching ones go to the base class. EMPTY pairs
 * AppComponent.EMPTY with size 0.
 */
package app.render;

import app.persistent.AppComponent;
import app.persistent.PersistentMapBase;

import java.util.Map;

import app.runtime.ComposeSlotTable;
import app.runtime.ShapeToken;
import app.runtime.FocusNode;

public final class PersistentHashMapImpl extends PersistentMapBase implements ComposeSlotTable, Map {
    public static final PersistentHashMapImpl EMPTY = new PersistentHashMapImpl(AppComponent.EMPTY, 0);

    public PersistentHashMapImpl(AppComponent node, int size) {
        super(node, size);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (key instanceof ShapeToken) {
            return super.containsKey((ShapeToken) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof FocusNode) {
            return super.containsValue((FocusNode) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof ShapeToken)) {
            return null;
        }
        return (FocusNode) super.get((ShapeToken) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof ShapeToken)) {
            return obj2;
        }
        // Uses the default getOrDefault of Map, which returns the default only when get yields
        // null and the key is not contained.
        return (FocusNode) Map.super.getOrDefault((ShapeToken) obj, (FocusNode) obj2);
    }
}
