package status

/**
 * How far the skin & hair profile has loaded, as the profile screen's state (app.profile2.ProfileState) holds it;
 * the screen starts Idle (as the settings view model's state does).
 */
sealed interface LoadingStatus {
    data object Idle : LoadingStatus
}
