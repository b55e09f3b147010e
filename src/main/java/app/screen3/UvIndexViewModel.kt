package app.screen3

import app.chat.list.SpfLevel
import app.data.ChatQuestionLoader
import app.environment.FullUvIndex
import app.location2.CurrentCoordinatesWithPlace
import app.location2.RealPlace
import app.notification.NotificationInteractor
import app.storage.UvIndexRepositoryImpl
import app.tasks2.TrackingRepository
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location3.Coordinates
import location3.Place
import uvindex.state.UvIndexOverviewState

/**
 * The UV index screen's model (the overview dialog, ModelScreen, reads its [overviews]): the UV index of
 * the last stored place, read again from the backend when the screen opens and whenever the location provider
 * finds a new place (the location screen's update), with the SPF advice of its level; and the high-UV alert switch
 * (the app's notification switch).
 */
class UvIndexViewModel(
    private val uvRepository: ChatQuestionLoader,
    private val uvIndexRepository: UvIndexRepositoryImpl,
    private val notificationInteractor: NotificationInteractor,
    private val analyticsRepository: Any?,
) : ScreenModel {

    /** What the screen shows: the place ("" while none is known), its UV index and level, and the alert switch. */
    data class State(
        val place: String = "",
        val uvIndex: Double? = null,
        val level: SpfLevel? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val alertsEnabled: Boolean = false,
    )

    private val overviewState = MutableStateFlow(UvIndexOverviewState())
    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /** The overview dialog's rows (the UV index scale). */
    fun overviews(): StateFlow<UvIndexOverviewState> = overviewState.asStateFlow()

    init {
        notificationInteractor.observeIsNotificationsEnabled()
            .onEach { enabled -> mutableState.update { it.copy(alertsEnabled = enabled) } }
            .launchIn(screenModelScope)
        uvRepository.locationProvider.stateFlow.filterIsInstance<CurrentCoordinatesWithPlace>()
            .onEach { found ->
                val coordinates = found.locationProviderCoordinates
                refresh(Coordinates(coordinates.latitude, coordinates.longitude), Place((found.locationProviderPlace as? RealPlace)?.value.orEmpty()))
            }
            .launchIn(screenModelScope)
        screenModelScope.launch {
            val stored = uvIndexRepository.lastUvIndex()
            if (stored != null) {
                show(stored)
                refresh(stored.coordinates, stored.place)
            }
            // Opening the screen also asks for the device's place again (when a location permission is held).
            uvRepository.locationProvider.refreshIfPermitted()
        }
    }

    /** Reads the UV index at [place] again (the screen's retry uses the last stored one). */
    fun retry() {
        screenModelScope.launch {
            uvIndexRepository.lastUvIndex()?.let { refresh(it.coordinates, it.place) }
        }
    }

    /** The high-UV alert switch: on turns the app's notifications on, off turns them off and takes posted ones down. */
    fun toggleAlerts(enabled: Boolean) {
        screenModelScope.launch {
            (analyticsRepository as? TrackingRepository)?.updateNotifications(enabled)
            if (enabled) notificationInteractor.enableNotifications() else notificationInteractor.disableNotifications()
        }
    }

    private suspend fun refresh(coordinates: Coordinates, place: Place) {
        mutableState.update { it.copy(place = place.value, isLoading = true, isError = false) }
        uvIndexRepository.refresh(coordinates, place)
            .onSuccess { show(it) }
            .onFailure { mutableState.update { it.copy(isLoading = false, isError = true) } }
    }

    private fun show(reading: FullUvIndex) {
        mutableState.update {
            it.copy(
                place = reading.place.value, uvIndex = reading.uvIndex.value, level = SpfLevel.of(reading.uvIndex.value),
                isLoading = false, isError = false,
            )
        }
    }
}
