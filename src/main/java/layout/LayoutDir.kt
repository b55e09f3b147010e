package layout

/** The layout direction a shape's outline is made for: Compose's LayoutDirection. */
typealias LayoutDir = androidx.compose.ui.unit.LayoutDirection

/** The screen density a shape's outline or a measurement is made with: Compose's Density. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
