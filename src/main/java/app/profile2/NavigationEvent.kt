package app.profile2

/**
 * Where the profile screen asks to go: back, one of its sheet, dialog, search, primary and secondary screens,
 * a web page ([NavigateToWeb]) or a social link ([NavigateToSocial]).
 */
abstract class NavigationEvent {
    data object NavigateBack : NavigationEvent()
    data object OpenSheetAlt : NavigationEvent()
    data object OpenDialogAlt : NavigationEvent()
    data object OpenSearchAlt : NavigationEvent()
    data object OpenPrimaryAlt : NavigationEvent()
    data object OpenSecondaryAlt : NavigationEvent()
}
