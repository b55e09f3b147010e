package app.ui.providers

/**
 * A navigation target that a view model emits as an effect and its screen hands to the navigator.
 */
interface AbstractRoute
