package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Helpers of the app's hand-written DI code. */
object Helpers {
    /** [value] as a provides-method gave it; throws when it is null (Dagger's provides check). */
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)!!

    /** The coroutine scope of [viewModel] (viewModelScope), cancelled when it is cleared. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
