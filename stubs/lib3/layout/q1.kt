// Stands for androidx.compose.ui.layout.MeasurePolicy (R8 name layout.q1): the real interface.
package layout

typealias q1 = androidx.compose.ui.layout.MeasurePolicy
