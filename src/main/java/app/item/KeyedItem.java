package app.item;

import app.keyed.Keyed;

/**
 * Implementations must supply both a String key and an ItemType.
 */
public interface KeyedItem extends Keyed {
    String getKey();

    ItemType getType();
}
