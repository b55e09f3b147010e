/* CompositionLocalMap under its R8 name (Kotlin callers only). */
package x1

typealias f1_2 = androidx.compose.runtime.CompositionLocalMap
