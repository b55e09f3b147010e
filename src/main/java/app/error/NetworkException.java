/*
 * Connection failure error, usually used as the shared INSTANCE. It derives from AppException
 * directly, not ApiException.
 */
package app.error;

public final class NetworkException extends AppException {

    public static final NetworkException INSTANCE = new NetworkException("Internet connection error");

    public NetworkException(String message) {
        super(message);
    }

    @Override
    public boolean equals(Object other) {
        // Matches on type only, so separately built instances compare equal; the constant hashCode
        // keeps that consistent.
        return this == other || other instanceof NetworkException;
    }

    @Override
    public int hashCode() {
        return -447081349;
    }

    @Override
    public String toString() {
        return "NetworkException";
    }
}
