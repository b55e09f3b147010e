// Stands for androidx.collection.MutableScatterSet (R8 name u0.c0_2; the real class is final): a set that
// hands on to a real MutableScatterSet; a adds, j removes, g tells whether it is empty.
package u0

import androidx.collection.MutableScatterSet

class c0_2<E> {
    @JvmField
    val set = MutableScatterSet<E>()

    fun a(element: E): Boolean = set.add(element)

    fun j(element: E): Boolean = set.remove(element)

    fun g(): Boolean = set.isEmpty()
}
