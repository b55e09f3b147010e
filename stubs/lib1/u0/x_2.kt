// Stands for androidx.collection.MutableObjectList (R8 name u0.x_2; the real class is final): a list that
// hands on to a real MutableObjectList; b is indexOf.
package u0

import androidx.collection.MutableObjectList

class x_2<E> {
    @JvmField
    val list = MutableObjectList<E>()

    fun b(element: E): Int = list.indexOf(element)
}
