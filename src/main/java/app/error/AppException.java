/*
 * Root of the app's error types; it extends Throwable rather than Exception, so Java treats it as
 * checked.
 */
package app.error;

public abstract class AppException extends Throwable {

    public AppException(String message) {
        super(message);
    }
}
