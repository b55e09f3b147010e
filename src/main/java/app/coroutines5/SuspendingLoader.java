package app.coroutines5;

import app.flow2.CoroutineBlock;

import coroutine3.SuspendContinuation;

/**
 * Both methods return a plain Object, so each caller must cast the result itself.
 */
public interface SuspendingLoader {
    Object load(SuspendContinuation continuation);

    Object fetchPage(String page, CoroutineBlock block);

}
