// Stands for kotlinx.coroutines.flow.MutableStateFlow (R8 name app.coroutines.v1_2): hands every member on
// to a real MutableStateFlow.
package app.coroutines

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class v1_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
