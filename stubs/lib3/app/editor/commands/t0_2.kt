// Stands for androidx.compose.foundation.text.KeyboardActionScope (R8 short name app.editor.commands.t0_2).
package app.editor.commands

typealias t0_2 = androidx.compose.foundation.text.KeyboardActionScope
