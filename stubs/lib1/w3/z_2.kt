// Stands for androidx.compose.ui.text.input.TextFieldValue (R8 name w3.z_2): the real type.
package w3

typealias z_2 = androidx.compose.ui.text.input.TextFieldValue
