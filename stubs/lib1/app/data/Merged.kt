// R8 names under app.data whose classes R8 merged from several library classes; compiled code reads their
// fields and calls their members by these names.
package app.data

/**
 * Stands for an R8-merged class (R8 name app.data.e2_2): a lifecycle-bound repository (b its lock, c the
 * map of entries by key, d the observers' keys; B finds the observer of a lifecycle owner, Q and R mark an
 * owner active and inactive), a node holding the current request (b) and its pending result (f), and a
 * state holder (S sets the value a).
 */
open class e2_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = Any()
    @JvmField var c: Any? = HashMap<Any?, Any?>()
    @JvmField var d: Any? = HashMap<Any?, Any?>()
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    private val active = LinkedHashSet<Any?>()

    /** The observer registered for owner (a key of d whose owner is owner), if any. */
    fun B(owner: Any?): Any? = (d as Map<*, *>).keys.firstOrNull { observer ->
        observer != null && observer.javaClass.declaredFields.any { field ->
            runCatching { field.isAccessible = true; field.get(observer) }.getOrNull() === owner
        }
    }

    /** Marks owner active. */
    fun Q(owner: Any?) {
        synchronized(b!!) { active.add(owner) }
    }

    /** Marks owner inactive. */
    fun R(owner: Any?) {
        synchronized(b!!) { active.remove(owner) }
    }

    /** Whether owner is active. */
    fun isActive(owner: Any?): Boolean = synchronized(b!!) { owner in active }

    /** Sets the held value. */
    fun S(value: Any?) {
        a = value
    }
}

/** Stands for an R8 class (R8 name app.data.j_2) holding a pending completer in b, cleared when its request ends. */
open class j_2 {
    @JvmField var b: Any? = null
}

/**
 * Stands for androidx.room.EntityUpsertionAdapter (R8 name app.data.y0_2): an insertion adapter (a) and an
 * update adapter (b); an upsert inserts and, when the row exists already, updates it instead.
 */
open class y0_2(@JvmField val a: Any?, @JvmField val b: Any?)

/**
 * Stands for androidx.compose.ui.input.pointer.PointerInputEvent (R8 name app.data.z1_2), internal in the
 * library: a is the uptime, b the pointers' data, c the motion event.
 */
open class z1_2(@JvmField val a: Long, @JvmField val b: List<*>, @JvmField val c: Any?)
