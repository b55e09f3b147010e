/*
 * Suspend extensions that each await one request stream held by pointer.
 */
package app.functions

suspend fun LifecycleBinding.collectFirst() {
    pointer.sessionRequests.collectAll()
}

suspend fun LifecycleBinding.collectSecond() {
    pointer.clientRequests.awaitCompletion()
}
