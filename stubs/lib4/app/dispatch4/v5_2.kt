@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TopAppBarColors

/** Stands for androidx.compose.material3.TopAppBarDefaults' defaultTopAppBarColors (R8 name app.dispatch4.v5_2.a): the real defaults of the scheme. */
object v5_2 {
    @JvmStatic
    fun a(colorScheme: ColorScheme): TopAppBarColors = M3Internals.defaultTopAppBarColors(colorScheme)
}
