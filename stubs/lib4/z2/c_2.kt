package z2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stands for androidx.room.CoroutinesRoom.execute (R8 name z2.c_2.l0): runs the callable off the caller's thread in a transaction. */
object c_2 {
    @JvmStatic
    suspend fun <R> l0(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    /** The same call in its compiled form: answers COROUTINE_SUSPENDED or the result. */
    @JvmStatic
    @JvmName("l0Compiled")
    @Suppress("UNCHECKED_CAST")
    fun l0(db: RoomDatabase, callable: Callable<*>, continuation: Continuation<*>): Any? =
        suspend { CoroutinesRoom.execute(db, true, callable) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
