// R8 outlines of compiled Compose and lifecycle-viewmodel code under the short name app.editor.commands.o0_2;
// each repeats the sequence R8 folded into it, through the real Composer and ViewModelProvider:
// u = start a replace group and tell whether either key changed; i = end the current group, start the one
// keyed by key and read its remembered value; h = remember a new MutableInteractionSource;
// r = the owner's default creation extras once store and factory are checked; f = get the view model under
// its default key and remember it.
package app.editor.commands

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object o0_2 {
    @JvmStatic
    fun u(first: Any?, second: Any?, composer: Composer, key: Int): Boolean {
        composer.startReplaceGroup(key)
        return composer.changed(first) or composer.changed(second)
    }

    @JvmStatic
    fun i(key: Int, composer: Composer, isNode: Boolean): Any? {
        val nodeComposer = x1.o_2.of(composer)
        nodeComposer.p(isNode)
        nodeComposer.R(key)
        return nodeComposer.H()
    }

    @JvmStatic
    fun h(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    @JvmStatic
    fun r(owner: HasDefaultViewModelProviderFactory, store: ViewModelStore?, storeName: String,
          factory: ViewModelProvider.Factory?, factoryName: String): CreationExtras {
        requireNotNull(store) { storeName }
        requireNotNull(factory) { factoryName }
        return owner.defaultViewModelCreationExtras
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(prefix: String, name: String, provider: ViewModelProvider, modelClass: Any, composer: Composer): ViewModel {
        val viewModel = if (modelClass is KClass<*>) provider[prefix + name, modelClass as KClass<ViewModel>]
        else provider[prefix + name, modelClass as Class<ViewModel>]
        composer.updateRememberedValue(viewModel)
        return viewModel
    }
}
