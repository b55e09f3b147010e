/*
 * Declares two suspending operations that each take a continuation: a load that returns any value,
 * and a fetch of a page by its name.
 */
package app.coroutines5;

import kotlin.coroutines.Continuation;

import coroutine3.SuspendContinuation;

public interface SuspendingLoader {
    Object load(Continuation<? super Object> continuation);

    Object fetchPage(String page, Continuation<? super kotlin.Unit> block);

}
