/*
 * Abstract AppException subtype that groups the API error kinds and only passes their message up.
 */
package app.error;

public abstract class ApiException extends AppException {

    public ApiException(String message) {
        super(message);
    }
}
