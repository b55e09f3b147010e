package app.profile2

/**
 * Where the profile screen asks to go: back, one of its sheet, dialog, search, primary and secondary screens,
 * sharing, logout, upgrade or login, a web page ([NavigateToWeb]) or a social link ([NavigateToSocial]).
 */
abstract class NavigationEvent {
    data object NavigateBack : NavigationEvent()
    data object OpenSheetAlt : NavigationEvent()
    data object OpenDialogAlt : NavigationEvent()
    data object OpenSearchAlt : NavigationEvent()
    data object OpenPrimaryAlt : NavigationEvent()
    data object OpenSecondaryAlt : NavigationEvent()
    data object OpenSharing : NavigationEvent()
    data object OpenLogout : NavigationEvent()
    data object OpenUpgrade : NavigationEvent()
    data object OpenLogin : NavigationEvent()
}

/** The profile view model's effect type: the [NavigationEvent]s it sends. */
typealias ProfileNavigation = NavigationEvent
