/*
 * Provides a shared empty SortedLongMap with size zero and empty arrays.
 */
package app.render;

public abstract class SortedLongMaps {
    public static final SortedLongMap EMPTY = new SortedLongMap(0, new long[0], new Object[0]);
}
