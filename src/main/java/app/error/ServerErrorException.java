/*
 * Generic server-side failure as an ApiException, typically used through the shared INSTANCE.
 */
package app.error;

public final class ServerErrorException extends ApiException {

    public static final ServerErrorException INSTANCE = new ServerErrorException("Server Error");

    public ServerErrorException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Compares by type alone, so every instance is equal to INSTANCE; the constant hashCode
        // stays consistent with that.
        return this == other || other instanceof ServerErrorException;
    }

    @Override
    public int hashCode() {
        return -1663939895;
    }

    @Override
    public String toString() {
        return "ServerError";
    }
}
