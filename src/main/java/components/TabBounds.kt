package components

/** A tab's position and width in a tab row: material3's TabPosition. */
typealias TabBounds = androidx.compose.material3.TabPosition
