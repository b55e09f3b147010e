package fd0

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// kotlinx.coroutines names under their R8 names (package fd0): the real types.

/** Stands for kotlinx.coroutines.CoroutineStart (R8 name fd0.h0_2). */
typealias h0_2 = kotlinx.coroutines.CoroutineStart

/** Stands for kotlinx.coroutines.CoroutineDispatcher (R8 name fd0.o0_2). */
typealias o0_2 = CoroutineDispatcher

/** Stands for kotlinx.coroutines.Job (R8 name fd0.m1_2). */
typealias m1_2 = kotlinx.coroutines.Job

/** Stands for kotlinx.coroutines.Dispatchers (R8 name fd0.l0_2): field a is Dispatchers.Default. */
object l0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
