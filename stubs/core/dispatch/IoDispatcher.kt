// Stands for kotlinx.coroutines.CoroutineDispatcher under the name the app's repositories give their
// injected I/O dispatcher.
package dispatch

typealias IoDispatcher = kotlinx.coroutines.CoroutineDispatcher
