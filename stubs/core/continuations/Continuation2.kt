// Stands for kotlin.coroutines.Continuation under the name the app's coroutine classes import.
package continuations

typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
