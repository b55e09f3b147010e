package transitions

/** The receiver of animated (navigation) content: Compose's AnimatedContentScope. */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope
