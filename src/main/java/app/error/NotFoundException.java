/*
 * ApiException for a missing resource, normally reached through the shared INSTANCE.
 */
package app.error;

public final class NotFoundException extends ApiException {

    public static final NotFoundException INSTANCE = new NotFoundException("Not Found");

    public NotFoundException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Type-only equality: any two NotFoundException objects are equal, and each one hashes to
        // the same constant.
        return this == other || other instanceof NotFoundException;
    }

    @Override
    public int hashCode() {
        return 1346406571;
    }

    @Override
    public String toString() {
        return "NotFound";
    }
}
