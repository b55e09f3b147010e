/*
 * Catch-all ApiException with no specific cause, normally used as the shared INSTANCE.
 */
package app.error;

public final class UnknownException extends ApiException {

    public static final UnknownException INSTANCE = new UnknownException("Unknown");

    public UnknownException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Any UnknownException equals any other regardless of message, and all of them share one
        // hash value.
        return this == other || other instanceof UnknownException;
    }

    @Override
    public int hashCode() {
        return -14420850;
    }

    @Override
    public String toString() {
        return "Unknown";
    }
}
