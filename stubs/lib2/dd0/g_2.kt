package dd0

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

/** Stands for kotlinx.collections.immutable's PersistentOrderedSet (internal to the library): c = its EMPTY set, the real one; d = addAll. */
object g_2 {
    @JvmField
    val c: PersistentSet<Nothing> = persistentSetOf()
}

/** PersistentSet.addAll(elements). */
fun <E> PersistentSet<E>.d(elements: Collection<E>): PersistentSet<E> = addAll(elements)
