// Stands for Compose layout classes under the names the app's compiled layouts use:
// androidx.compose.material3.ColorScheme, androidx.compose.foundation.layout.ColumnScope,
// androidx.compose.ui.layout.LayoutCoordinates.
package layout

typealias ColorScheme = androidx.compose.material3.ColorScheme
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
typealias y = androidx.compose.foundation.layout.ColumnScope
