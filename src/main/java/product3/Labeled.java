package product3;

/**
 * Item with a label and a type.
 */
public interface Labeled {
    /**
     * Implementers supply both a String label and an ItemType.
     */
    String getLabel();

    ItemType getType();
}
