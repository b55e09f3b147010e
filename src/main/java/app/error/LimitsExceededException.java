/*
 * ApiException reporting that a limit was exceeded, normally used through the shared INSTANCE.
 */
package app.error;

public final class LimitsExceededException extends ApiException {

    public static final LimitsExceededException INSTANCE = new LimitsExceededException("Limits exceeded");

    public LimitsExceededException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Every LimitsExceededException equals every other regardless of message, which the fixed
        // hashCode keeps consistent for hashing.
        return this == other || other instanceof LimitsExceededException;
    }

    @Override
    public int hashCode() {
        return 1520471751;
    }

    @Override
    public String toString() {
        return "LimitsExceeded";
    }
}
