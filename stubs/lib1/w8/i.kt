// Stands for cafe.adriel.voyager.navigator's LocalNavigator (R8 name w8.i): a is the real composition local, e
// its currentOrThrow in compiled form (the navigator of the screen being composed).
package w8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator

object i {
    @JvmField
    val a: ProvidableCompositionLocal<Navigator?> = LocalNavigator

    @JvmStatic
    fun e(local: ProvidableCompositionLocal<Navigator?>, composer: Composer): Navigator =
        x1.o_2.of(composer).k(local) as Navigator?
            ?: throw IllegalStateException("CompositionLocal is null")
}
