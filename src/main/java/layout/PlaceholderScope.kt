package layout

import androidx.compose.foundation.layout.BoxScope

/** The slot an image placeholder is drawn in: the image's box (Compose's [BoxScope]). */
typealias PlaceholderScope = BoxScope
