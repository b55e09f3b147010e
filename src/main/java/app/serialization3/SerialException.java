/*
 * An unchecked IllegalArgumentException that carries a message and, optionally, a cause.
 */
package app.serialization3;

public class SerialException extends IllegalArgumentException {
    public SerialException(String message) {
        super(message);
    }

    public SerialException(String message, Throwable cause) {
        super(message, cause);
    }
}
