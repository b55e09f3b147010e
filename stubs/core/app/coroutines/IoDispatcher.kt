/* kotlinx.coroutines.CoroutineDispatcher under the name the repositories use for their IO dispatcher. */
package app.coroutines

typealias IoDispatcher = kotlinx.coroutines.CoroutineDispatcher
