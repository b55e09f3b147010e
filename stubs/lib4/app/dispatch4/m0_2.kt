package app.dispatch4

import androidx.compose.material3.ColorScheme

/** Stands for androidx.compose.material3.ColorScheme (R8 name app.dispatch4.m0_2): the real type. */
typealias m0_2 = ColorScheme

/** ColorScheme.surface as a packed color (R8 field p). */
val ColorScheme.p: Long get() = surface.value.toLong()
