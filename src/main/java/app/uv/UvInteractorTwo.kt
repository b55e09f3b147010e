package app.uv

import app.data.ChatQuestionLoader
import app.location2.CurrentCoordinatesWithPlace
import app.location2.RealPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The UV repository's location as the location-permission screen reads it: the name of the place found
 * for the device's location, and the location itself (null while none is known).
 */
class UvInteractorTwo(val uvRepository: ChatQuestionLoader) {

    /** The found place's name; empty while no place is known. */
    val uvData: Flow<String> = uvRepository.locationProvider.stateFlow.map {
        ((it as? CurrentCoordinatesWithPlace)?.locationProviderPlace as? RealPlace)?.value.orEmpty()
    }

    /** The device's location with its place, or null while none is known. */
    val locationState: Flow<CurrentCoordinatesWithPlace?> = uvRepository.locationProvider.stateFlow.map {
        it as? CurrentCoordinatesWithPlace
    }
}
