@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.dispatch4

import androidx.compose.material3.ColorScheme

/**
 * Stands for androidx.compose.material3.TopAppBarDefaults' defaultTopAppBarColors (R8 name
 * app.dispatch4.v5_2.a): the real defaults of the scheme, as packed colors a (container),
 * b (scrolled container), c (navigation icon), d (title) and e (action icons).
 */
object v5_2 {
    @JvmStatic
    fun a(colorScheme: ColorScheme): Colors {
        val colors = M3Internals.defaultTopAppBarColors(colorScheme)
        return Colors(
            colors.containerColor.value.toLong(), colors.scrolledContainerColor.value.toLong(),
            colors.navigationIconContentColor.value.toLong(), colors.titleContentColor.value.toLong(),
            colors.actionIconContentColor.value.toLong(),
        )
    }

    /** TopAppBarColors in its compiled form: five packed colors. */
    class Colors(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long)
}
