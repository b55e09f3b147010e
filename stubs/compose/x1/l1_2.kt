/*
 * Merged index lambda of the lazy-list items(list, key) helpers under its R8 name: for an item index it
 * answers the selector's value for that list item (the key or content type of the item).
 */
package x1

class l1_2(private val kind: Int, private val selector: Function1<*, *>, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = cast<Function1<Any?, Any?>>(selector).invoke(items[index])
}
