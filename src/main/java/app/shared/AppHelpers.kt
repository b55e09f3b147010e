// Shared helpers of the app used from several parts: packing of int pairs and layout constraints (as Compose packs
// IntSize / Size / Constraints) and DataStore preference keys.
package app.shared

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

object AppHelpers {
    /** Two ints in one long, the first in the high half (IntSize / IntOffset packing). */
    @JvmStatic
    fun packIntPair(packed1: Int, packed2: Int): Long = (packed1.toLong() shl 32) or (packed2.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** Constraints with the defaults of Constraints() where a bit of [mask] is set (1 minWidth .. 8 maxHeight). */
    @JvmStatic
    @JvmName("createConstraints")
    fun createConstraints(min: Int, max: Int, mask: Int): Constraints = Constraints(
        if (mask and 1 != 0) 0 else min,
        if (mask and 2 != 0) Constraints.Infinity else max,
        if (mask and 4 != 0) 0 else min,
        if (mask and 8 != 0) Constraints.Infinity else max,
    )

    @JvmStatic
    fun validatedConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)

    /** The packed size [size] held inside [constraints]. */
    @JvmStatic
    fun unionConstraints(constraints: Constraints, size: Long): IntSize =
        constraints.constrain(IntSize((size shr 32).toInt(), size.toInt()))

    /** A packed int size as a packed float size (androidx.compose.ui.geometry.Size). */
    @JvmStatic
    fun toSize(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    /** The DataStore key of this name for a value of type [T]. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> createNamedKey(name: String): Preferences.Key<T> = when (T::class) {
        Boolean::class -> booleanPreferencesKey(name)
        Int::class -> intPreferencesKey(name)
        Long::class -> longPreferencesKey(name)
        Float::class -> floatPreferencesKey(name)
        Double::class -> doublePreferencesKey(name)
        Set::class -> stringSetPreferencesKey(name)
        else -> stringPreferencesKey(name)
    } as Preferences.Key<T>

    // the report-a-mistake sheet (app.screen.VelroVioScreen): the sent report's success mark and
    // message, and the button that confirms it (VelroVioAction.Confirm, after which the sheet closes).
    @androidx.compose.runtime.Composable
    fun showScaffold(onAction: (app.screen.contract.VelroVioAction) -> Unit) =
        app.screen.VelroVioSheetContent(onAction)
}
