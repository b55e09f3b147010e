/*
 * ApiException that carries a caller-supplied message and keeps identity equality, unlike the
 * single-instance error types.
 */
package app.error;

public final class UnspecifiedException extends ApiException {

    public UnspecifiedException(String message) {
        super(message);
    }
}
