// R8 short names of androidx.compose.foundation.layout (and ui.layout) types that R8 placed in package
// `layout`; each stands for the real type named here.
package layout

/** androidx.compose.ui.layout.MeasurePolicy */
typealias x_2 = androidx.compose.ui.layout.MeasurePolicy
/** androidx.compose.foundation.layout.PaddingValues */
typealias h1_2 = androidx.compose.foundation.layout.PaddingValues
/** androidx.compose.foundation.layout.BoxScope */
typealias t_2 = androidx.compose.foundation.layout.BoxScope
/** androidx.compose.foundation.layout.RowScope */
typealias r1_2 = androidx.compose.foundation.layout.RowScope
/** kotlin.Lazy (the holders of lazily made shared values) */
typealias d1_2<T> = kotlin.Lazy<T>
