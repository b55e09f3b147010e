// Stands for androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (R8 name s6.b_2): a is its current value
// read in compiled form (the owner, or null when none is provided).
package s6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    private val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }

    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? =
        x1.cast<Function2<Composer, Int, ViewModelStoreOwner?>>(current)(composer, 0)
}
