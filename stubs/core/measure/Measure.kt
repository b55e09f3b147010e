// Stands for androidx.compose.ui.layout.Measurable, MeasureResult and MeasureScope under the names the
// app's layout modifiers use.
package measure

typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
