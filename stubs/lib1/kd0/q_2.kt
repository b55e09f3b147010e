// Stands for kotlinx.coroutines.internal.ScopeCoroutine (R8 name kd0.q_2), the job of coroutineScope and
// withContext blocks (internal in the library): the type compiled code tests a job against.
package kd0

abstract class q_2
