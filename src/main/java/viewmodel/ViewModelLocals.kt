package viewmodel

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The composition locals of view-model ownership. */
object ViewModelLocals {
    /** The view-model store owner of the content ([LocalViewModelStoreOwner]). */
    val storeOwner: LocalViewModelStoreOwner = LocalViewModelStoreOwner
}
