/* Kotlin-only name of the compiled-form composer (androidx.compose.runtime.Composer); see x1.o_2. */
package app.render

typealias Composer = x1.o_2
