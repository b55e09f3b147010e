package app.product;

/**
 * A subtype of ProductItem that declares no members of its own.
 */
public interface ProductEntry extends ProductItem {
}
