/*
 * Holds the sunscreen tips dialog's state; once, on creation, it fills in the UV index and its SPF
 * level from the last stored reading. The dialog reads the result through state.
 */
package app.screen5

import app.chat.list.SpfLevel
import app.rating.screen.ProductRatingUiState
import app.storage.UvIndexRepositoryImpl
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The sunscreen tips dialog's model: the SPF tips, with the level of the last stored UV index reading. */
class ProductRatingScreenModel(private val uvIndexRepository: UvIndexRepositoryImpl) : ScreenModel {

    private val mutableState = MutableStateFlow(ProductRatingUiState())

    val state: StateFlow<ProductRatingUiState> = mutableState.asStateFlow()

    init {
        screenModelScope.launch {
            // With no stored reading the launch ends here, and the state keeps its defaults with
            // no UV level.
            val reading = uvIndexRepository.lastUvIndex() ?: return@launch
            mutableState.update { it.copy(uvIndex = reading.uvIndex.value, level = SpfLevel.of(reading.uvIndex.value)) }
        }
    }
}
