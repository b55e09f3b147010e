package app.job.continuation

import dagger.assisted.AssistedFactory

/** Makes the "all recommendations" view model for the product the screen was opened with (its assisted productId). */
@AssistedFactory
interface ProductViewModelFactory {
    fun create(productId: String): ProductViewModel
}
