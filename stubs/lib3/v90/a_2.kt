// Stands for kotlin.coroutines.Continuation (R8 short name v90.a_2); Java callers name the real interface.
package v90

typealias a_2<T> = kotlin.coroutines.Continuation<T>
