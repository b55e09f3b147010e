/* Kotlin-only name of the compiled-form composer (androidx.compose.runtime.Composer); see x1.o_2. */
package runtime

typealias UiComposer = x1.o_2
