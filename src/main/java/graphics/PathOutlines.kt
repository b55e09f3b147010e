package graphics

/** A shape's outline as Compose draws it (app.ui2.HeartShape returns one). */
typealias Outline = androidx.compose.ui.graphics.Outline

/** An outline that follows a path: Compose's Outline.Generic, built from the path. */
typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic

/** A path built from path data (app.ui2.HeartShape keeps its parsed heart in one): a Compose Path. */
typealias PathData = androidx.compose.ui.graphics.Path
