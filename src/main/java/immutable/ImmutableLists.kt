package immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The empty immutable list, under the name the skin helper's view model starts its lists with. */
object ImmutableLists {
    @JvmField
    val EMPTY: ImmutableList<Nothing> = persistentListOf()
}
