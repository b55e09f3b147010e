// Stands for androidx.compose.ui.Alignment.Companion's alignments, under the names the app's code
// reads (app.fold.AlignmentCompanion): the defaults of Column (start), Row (top), Box and
// AnimatedContent (top start), and Row's centerVertically.
package app.fold

object AlignmentCompanion {
    @JvmField
    val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    @JvmField
    val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    @JvmField
    val columnAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    @JvmField
    val rowAlignment: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top

    @JvmField
    val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically

    @JvmField
    val boxAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart

    @JvmField
    val defaultAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}
