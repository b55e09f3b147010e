// Stands for kotlinx.coroutines.flow.Flow (the app's code names it app.coroutines.i), of any element.
package app.coroutines

typealias i = kotlinx.coroutines.flow.Flow<*>
