package util;

/** Result helper of the app's compiled coroutine bodies: rethrows a failed step's exception. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception a coroutine was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
