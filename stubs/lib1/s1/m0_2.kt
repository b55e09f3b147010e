// Stands for androidx.compose.material3.ColorScheme (R8 name s1.m0_2): the real class, with the R8-named
// colour fields that compiled code reads (a = primary, p = surface) as packed longs.
package s1

import androidx.compose.material3.ColorScheme

typealias m0_2 = ColorScheme

val m0_2.a: Long get() = primary.value.toLong()
val m0_2.p: Long get() = surface.value.toLong()
