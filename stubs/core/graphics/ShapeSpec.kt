// Stands for androidx.compose.ui.graphics.Shape under the name the app's custom shapes implement.
package graphics

typealias ShapeSpec = androidx.compose.ui.graphics.Shape
