package app.coroutines

/** Kotlin's SuspendLambda (arity, completion) under the name the app's suspend state machines extend. */
typealias SuspendLambdaBase = coroutine3.i
