// Stands for androidx.compose.ui.unit.Density under the name the app's animations read it by.
package units

typealias ScreenDensity = androidx.compose.ui.unit.Density
