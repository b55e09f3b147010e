/*
 * Holds the state of the location permission screen and maps each action either to a state update
 * through setStateData or to a one-off effect emitted to the screen. Two flows from the UV
 * interactor are collected from init and write UV info and location availability into state.
 * Whether a permission prompt is shown or the app settings are opened depends on the value
 * returned by the permission checker's attempt counter.
 */
package app.location.permission

import androidx.lifecycle.viewModelScope
import app.location.state.LocationPermissionAction
import app.location.state.LocationPermissionEffect
import app.location.state.LocationPermissionState
import app.location.state.ParameterListener
import app.location.uv.UvInfo
import app.shared.AnalyticsRepository
import app.text.DisplayText
import app.uv.UvInteractorTwo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permission.PermissionChecker

@HiltViewModel
class LocationPermissionViewModel @Inject constructor(
    private val uvInteractor: UvInteractorTwo,
    private val permissionInteractor: PermissionChecker,
    private val analyticsRepository: AnalyticsRepository
) : ParameterListener<LocationPermissionState, LocationPermissionAction, LocationPermissionEffect>(
    LocationPermissionState(UvInfo(DisplayText("")), true, true, false)
) {
    /**
     * Both collections run in viewModelScope, so they stop when the view model is cleared.
     */
    init {
        uvInteractor.uvData
            .map { UvInfo(DisplayText(it)) }
            .distinctUntilChanged()
            .onEach { uvInfo ->
                setStateData {
                    copy(uvInfo = uvInfo)
                }
            }
            .launchIn(viewModelScope)
        // Only non-null locations get through, so this flow can set isLocationEnabled to true but
        // never to false. For example, the sequence null, location, null produces a single update
        // to true. False arrives only through LocationEnabledChanged.
        uvInteractor.locationState
            .map { it != null }
            .filter { it }
            .onEach { isEnabled ->
                setStateData {
                    copy(isLocationEnabled = isEnabled)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onAction(action: LocationPermissionAction) {
        when (action) {
            LocationPermissionAction.BackClicked -> {
                emit(LocationPermissionEffect.NavigateBack)
            }

            LocationPermissionAction.RefreshClicked -> {
                // No state is changed here directly.
                uvInteractor.uvRepository.locationSource.refresh()
            }

            LocationPermissionAction.PermissionGranted -> {
                viewModelScope.launch {
                    setStateData {
                        copy(isLoading = false, isPermissionGranted = true)
                    }
                    // State is updated first and tracked afterwards. Each grant report (initial
                    // check, prompt result or resume) is tracked again.
                    analyticsRepository.trackAuthorization(true)
                }
            }

            LocationPermissionAction.PermissionDenied -> {
                viewModelScope.launch {
                    setStateData {
                        copy(isLoading = false, isPermissionGranted = false)
                    }
                    analyticsRepository.trackAuthorization(false)
                }
            }

            LocationPermissionAction.AllowClicked -> {
                viewModelScope.launch {
                    // The Boolean returned by the counter chooses the branch: true shows the
                    // system prompt, and false sends the user to the app settings page. A denied
                    // prompt reaches this counter twice, once here and once through
                    // PermissionRequested.
                    if (permissionInteractor.incrementRequestPermissionAttempts()) {
                        emit(LocationPermissionEffect.RequestPermission)
                    } else {
                        emit(LocationPermissionEffect.OpenAppSettings)
                    }
                }
            }

            LocationPermissionAction.PermissionRequested -> {
                viewModelScope.launch {
                    // The returned Boolean is ignored, so only the counter changes.
                    permissionInteractor.incrementRequestPermissionAttempts()
                }
            }

            LocationPermissionAction.EnableLocationClicked -> {
                emit(LocationPermissionEffect.OpenLocationSettings)
            }

            is LocationPermissionAction.LocationEnabledChanged -> {
                // The flag is read before launch, and the coroutine only writes it into state.
                val isEnabled = action.isEnabled
                viewModelScope.launch {
                    setStateData {
                        copy(isLocationEnabled = isEnabled)
                    }
                }
            }
        }
    }
}
