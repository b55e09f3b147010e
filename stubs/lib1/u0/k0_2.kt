// Stands for androidx.collection.SparseArrayCompat (R8 name u0.k0_2): a real SparseArrayCompat.
package u0

import androidx.collection.SparseArrayCompat

open class k0_2<E> @JvmOverloads constructor(capacity: Int = 10) : SparseArrayCompat<E>(capacity)
