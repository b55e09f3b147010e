/*
 * ApiException raised when a second review is added for the same product. Its shared INSTANCE
 * carries the user-facing message.
 */
package app.error;

public final class ProductReviewDuplicateException extends ApiException {

    public static final ProductReviewDuplicateException INSTANCE = new ProductReviewDuplicateException("You can add only one review per product");

    public ProductReviewDuplicateException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Any ProductReviewDuplicateException equals any other whatever its message; the fixed
        // hashCode matches that rule.
        return this == other || other instanceof ProductReviewDuplicateException;
    }

    @Override
    public int hashCode() {
        return 1687252704;
    }

    @Override
    public String toString() {
        return "ProductReviewDuplicate";
    }
}
