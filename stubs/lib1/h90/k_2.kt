// Stands for io.ktor.util.StringValuesBuilder (R8 name h90.k_2): the real interface; d is appendAll.
package h90

import io.ktor.util.StringValuesBuilder

typealias k_2 = StringValuesBuilder

/** StringValuesBuilder.appendAll. */
fun StringValuesBuilder.d(name: String, values: Iterable<String>) = appendAll(name, values)
