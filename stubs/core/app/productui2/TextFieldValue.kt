// Stands for androidx.compose.ui.text.input.TextFieldValue (the app's code names it app.productui2.TextFieldValue).
package app.productui2

typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
