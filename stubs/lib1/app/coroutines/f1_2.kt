// Stands for kotlinx.coroutines.flow.ReadonlyStateFlow (R8 name app.coroutines.f1_2), the read-only view
// of a state flow (asStateFlow/stateIn): hands every member on to the wrapped StateFlow.
package app.coroutines

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class f1_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
