// Stands for androidx.compose.ui.text.TextStyle and TextLayoutResult under the names the app's text
// field and editor code use.
package text

typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult
typealias TextLayoutResult2 = androidx.compose.ui.text.TextLayoutResult
typealias SpannedBuilder = androidx.compose.ui.text.AnnotatedString.Builder
