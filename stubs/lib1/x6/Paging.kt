// R8 names of androidx.paging types as compiled code uses them.
package x6

import androidx.paging.PagingData
import kotlin.coroutines.Continuation

/**
 * Stands for androidx.paging.PagingData (R8 name x6.k1_2): the real class. Its fields a (the event flow), b
 * (the UI receiver) and c (the hint receiver) are internal in the library and read here by reflection.
 */
typealias k1_2 = PagingData<Any>

private fun PagingData<*>.field(name: String): Any? =
    PagingData::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val PagingData<*>.a: Any? get() = field("flow")
val PagingData<*>.b: Any? get() = field("uiReceiver")
val PagingData<*>.c: Any? get() = field("hintReceiver")

/** PagingData's constructor (internal in the library) with flow, UI receiver, hint receiver and cached event. */
fun k1_2(flow: Any?, uiReceiver: Any?, hintReceiver: Any?, cachedPageEvent: Any?): PagingData<Any> {
    val constructor = PagingData::class.java.declaredConstructors.first { it.parameterTypes.size == 4 }
    constructor.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return constructor.newInstance(flow, uiReceiver, hintReceiver, cachedPageEvent) as PagingData<Any>
}

/**
 * Stands for a compiled suspend lambda of androidx.paging (R8 name x6.e_2, arity, completion, kind) that
 * PagingData.filter is handed: it keeps the items that are present (not null).
 */
class e_2(@JvmField val arity: Int, completion: Continuation<*>?, @JvmField val kind: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(item: Any?, continuation: Continuation<Any?>): Any? = item != null
}

/**
 * Stands for androidx.paging.PageFetcherSnapshotState holder (R8 name x6.e1_2) as compiled code reads it:
 * l the load states, j the state holder.
 */
open class e1_2(@JvmField var l: Any?, @JvmField var j: Any?)

/**
 * The compiled suspend operation (accumulator, value) -> accumulator of paging's simpleScan (R8 name x6.n0_2): a
 * Function3 taking the continuation last, as x0/e_2 hands it to the scan collector id0.e0_2.
 */
typealias n0_2 = Function3<Any?, Any?, kotlin.coroutines.Continuation<Any?>, Any?>

/** Stands for androidx.paging.LoadType (R8 name x6.b0_2). */
typealias b0_2 = androidx.paging.LoadType

/** Stands for androidx.paging.LoadState (R8 name x6.z_2). */
typealias z_2 = androidx.paging.LoadState

/** Stands for androidx.paging.LoadStates (R8 name x6.a0_2): a refresh, b prepend, c append. */
typealias a0_2 = androidx.paging.LoadStates
val a0_2.a: z_2 get() = refresh
val a0_2.b: z_2 get() = prepend
val a0_2.c: z_2 get() = append
