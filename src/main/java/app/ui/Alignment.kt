package app.ui

/** The Compose alignments that compiled-form layout calls pass (androidx.compose.ui.Alignment). */
object Alignment {
    @JvmField
    val START: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}
