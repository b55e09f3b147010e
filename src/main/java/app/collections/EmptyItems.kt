package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The empty item list a list screen's state starts from (no rows loaded yet). */
object EmptyItems {
    @JvmField
    val EMPTY: ImmutableList<Nothing> = persistentListOf()
}
