package app.owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/** LocalViewModelStoreOwner's current value read in compiled form (s6.b_2.a) under an app-like name. */
object ViewModelOwnerDispatcher {
    @JvmStatic
    fun currentOwner(composer: Composer): ViewModelStoreOwner? = s6.b_2.a(composer)
}
