// Stands for androidx.compose.runtime.MutableState under the names the app's paging and animation
// code uses.
package state

typealias ComposeState<T> = androidx.compose.runtime.MutableState<T>
typealias BooleanState = androidx.compose.runtime.MutableState<Boolean>
