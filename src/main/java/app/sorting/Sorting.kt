package app.sorting

/** An item that sorts by a key of its own. */
interface SortableItem {
    fun sortKey(): Comparable<*>?
}

/** Compares two values by their natural order (nulls first), as a function returning the comparison's sign. */
class CompareFunction private constructor() : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?): Any? = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)

    companion object {
        @JvmField
        val INSTANCE = CompareFunction()
    }
}
