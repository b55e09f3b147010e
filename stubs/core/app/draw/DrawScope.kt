// Stands for androidx.compose.ui.graphics.drawscope.DrawScope (the app's code names it app.draw.DrawScope).
package app.draw

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
