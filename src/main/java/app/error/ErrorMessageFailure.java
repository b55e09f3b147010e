package app.error;

/**
 * Any other failure of a request (a decoding error, an unexpected throwable), carrying its message.
 */
public final class ErrorMessageFailure extends ApiException {

    public ErrorMessageFailure(String message) {
        super(message);
    }

    /** A failure with no message (the sign-in coordinator's "no current user"). */
    public ErrorMessageFailure() {
        this(null);
    }
}
