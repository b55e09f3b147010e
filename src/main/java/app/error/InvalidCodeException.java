/*
 * Error for a rejected code, usually shared through INSTANCE, whose message lists example code
 * kinds.
 */
package app.error;

public final class InvalidCodeException extends ApiException {

    public static final InvalidCodeException INSTANCE = new InvalidCodeException("Invalid Code [OTP, OpenID, ..., etc.]");

    public InvalidCodeException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Equality depends on type alone, so any instance equals INSTANCE whatever its message,
        // and the constant hashCode keeps that consistent.
        return this == other || other instanceof InvalidCodeException;
    }

    @Override
    public int hashCode() {
        return -1834957112;
    }

    @Override
    public String toString() {
        return "InvalidCode";
    }
}
