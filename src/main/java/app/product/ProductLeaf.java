/*
 * Abstract ProductRequest that adds nothing, so subclasses must still implement kind().
 */
package app.product;

public abstract class ProductLeaf extends ProductRequest {
}
