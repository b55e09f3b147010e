/*
 * Abstract contract for items that expose a title string and an integer count; subclasses supply
 * both values.
 */
package app.model2;

public abstract class ItemDescriptor {
    public abstract String getTitle();

    public abstract int getCount();
}
