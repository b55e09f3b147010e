package app.consent

/**
 * The privacy-consent (UMP) result app.loading.ConsentStore holds: OBTAINED once the consent info is up to date
 * (StateObtainer), ERROR when the update failed.
 */
enum class ObtainState {
    OBTAINED,
    ERROR,
}
