package app.item;

import app.keyed.Keyed;

/**
 * Implementations must supply both a String key and an ItemType.
 */
public interface KeyedItem extends Keyed, ItemTab {
    // The tabs carry no key of their own: a tab is keyed by its class, as Voyager keys a screen.
    default String getKey() { return getClass().getName(); }

    ItemType getType();
}
