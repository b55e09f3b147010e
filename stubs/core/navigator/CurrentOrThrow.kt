// Stands for Voyager's cafe.adriel.voyager.navigator.currentOrThrow under the name the app's screens import.
package navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.navigator.currentOrThrow as voyagerCurrentOrThrow

/** The value this local holds here; throws when none is provided. */
val <T> ProvidableCompositionLocal<T?>.currentOrThrow: T
    @Composable get() = voyagerCurrentOrThrow
