// Stands for androidx.compose.ui.unit.Density and LayoutDirection under the names the app's shapes use.
package unit

typealias Density = androidx.compose.ui.unit.Density
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
