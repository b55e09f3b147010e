// Stands for kotlinx.coroutines.flow.StartedWhileSubscribed (R8 name app.coroutines.s1_2), made by
// SharingStarted.WhileSubscribed(a, b): a is the stop timeout, b the replay expiration (ms).
package app.coroutines

import kotlinx.coroutines.flow.SharingStarted

class s1_2(@JvmField val a: Long, @JvmField val b: Long) : SharingStarted by SharingStarted.WhileSubscribed(a, b)
