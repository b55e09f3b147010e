package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A Compose modifier, as the app's image and list helpers name it. */
typealias UiModifier = Modifier

/** A Compose alignment, as the app's image helpers name it. */
typealias ContentAlignment = Alignment

/** The empty modifier ([Modifier] companion) that modifier chains start from. */
class ModifierRoot private constructor() {
    companion object {
        @JvmField val instance: Modifier = Modifier
    }
}

/** The empty modifier ([Modifier] companion) that modifier chains start from. */
class BaseModifier private constructor() {
    companion object {
        @JvmField val instance: Modifier = Modifier
        @JvmField val INSTANCE: Modifier = Modifier
    }
}

/** The empty modifier ([Modifier] companion) that modifier chains start from. */
class EmptyModifier private constructor() {
    companion object {
        @JvmField val INSTANCE: Modifier = Modifier
    }
}
