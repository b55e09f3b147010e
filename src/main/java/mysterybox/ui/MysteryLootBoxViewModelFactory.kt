package mysterybox.ui

import dagger.assisted.AssistedFactory

/** Makes the hair-lab group page's view model for the product and group the screen was opened with. */
@AssistedFactory
internal interface MysteryLootBoxViewModelFactory {
    fun create(productId: String, groupName: String): MysteryLootBoxViewModel
}
