package units

/** A length in density-independent pixels: Compose's Dp (its value is the number of dp). */
typealias Dimension = androidx.compose.ui.unit.Dp
