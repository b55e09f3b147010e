package app.dialog

import androidx.compose.runtime.ProvidableCompositionLocal

/** The nearest [DialogHost], read by screens that open bottom sheets (the dialog host shows them as sheets). */
val LocalSheetNavigatorHost: ProvidableCompositionLocal<DialogHost> get() = dialogLocal
