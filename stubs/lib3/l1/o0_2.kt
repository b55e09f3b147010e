// l1.o0_2: the R8-outlined helpers that compiled Compose and lifecycle code shares (no single library class;
// each member hands on to the real call it stands for: Composer groups and remember, MutableInteractionSource,
// ViewModelProvider.get, string concatenation).
package l1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object o0_2 {
    private fun x(composer: Composer) = x1.o_2.of(composer)

    /** Ends the open group (a node when isNode), starts the replace group key and answers its remembered slot. */
    @JvmStatic fun i(key: Int, composer: Composer, isNode: Boolean): Any? {
        val c = x(composer)
        c.p(isNode)
        c.R(key)
        return c.H()
    }

    /** remember { MutableInteractionSource() }, the empty-slot branch. */
    @JvmStatic fun h(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** Starts the replace group key and answers whether either key changed. */
    @JvmStatic fun u(a: Any?, b: Any?, composer: Composer, key: Int): Boolean {
        val c = x(composer)
        c.R(key)
        return c.f(a) or c.f(b)
    }

    /** The owner's default CreationExtras, once store and factory are checked non-null. */
    @JvmStatic fun r(owner: HasDefaultViewModelProviderFactory, store: Any?, storeName: String, factory: Any?, factoryName: String): CreationExtras {
        checkNotNull(store) { "$storeName is null" }
        checkNotNull(factory) { "$factoryName is null" }
        return owner.defaultViewModelCreationExtras
    }

    /** provider.get(prefix + name, modelClass), remembered in the composer's slot. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(prefix: String, name: String, provider: Any, modelClass: Any, composer: Composer): ViewModel {
        val p = provider as ViewModelProvider
        val model: ViewModel = if (modelClass is KClass<*>) p.get(prefix + name, modelClass as KClass<ViewModel>)
        else p.get(prefix + name, modelClass as Class<ViewModel>)
        composer.updateRememberedValue(model)
        return model
    }

    @JvmStatic fun b(a: Int, b: Int, c: Int): Int = (a + b) * c
    @JvmStatic fun l(a: String, b: Any?, c: String): String = a + b + c
    @JvmStatic fun m(a: String, b: Any?): String = a + b
}
