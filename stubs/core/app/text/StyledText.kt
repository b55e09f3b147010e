// Stands for androidx.compose.ui.text.AnnotatedString (what text.SpannedBuilder builds) under the name the
// search and text-span code uses.
package app.text

typealias StyledText = androidx.compose.ui.text.AnnotatedString
