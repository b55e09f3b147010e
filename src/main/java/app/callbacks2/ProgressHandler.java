/*
 * A single callback that takes an HttpClient and a SuspendLambda and returns nothing.
 */
package app.callbacks2;

import io.ktor.client.HttpClient;

import coroutine3.SuspendLambda;

public interface ProgressHandler {
    void handle(HttpClient client, SuspendLambda suspendLambda);
}
