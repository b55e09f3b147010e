// Stands for androidx.compose.ui.layout.LayoutCoordinates under the name the app's scroll and text
// input nodes use.
package node

typealias LayoutCoordinatesNode = androidx.compose.ui.layout.LayoutCoordinates
