/*
 * CompositionLocals made by compiled code under R8 names: g2_2 = staticCompositionLocalOf(default),
 * y = compositionLocalOf(default). Each holds the real ProvidableCompositionLocal (whose constructor is
 * internal to the runtime); provideValue gives the real ProvidedValue, x1.o_2.k reads it.
 */
package x1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

abstract class LocalHolder(@JvmField val local: ProvidableCompositionLocal<Any?>) {
    fun provideValue(value: Any?): ProvidedValue<Any?> = local provides value
}

class g2_2(defaultFactory: Function0<*>) : LocalHolder(staticCompositionLocalOf(cast<() -> Any?>(defaultFactory)))

class y(defaultFactory: Function0<*>) : LocalHolder(compositionLocalOf(defaultFactory = cast<() -> Any?>(defaultFactory)))
