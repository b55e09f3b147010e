/*
 * A closed set of single-instance user actions. Because the class is sealed, a when over it can
 * cover every case without an else, and each case is matched by identity.
 */
package app.profile2

/** What the user does on the premium/settings part of the profile screen (PremiumSettingsViewModel). */
sealed class ProfileAction {
    data object Back : ProfileAction()
    data object Close : ProfileAction()
    data object Dismiss : ProfileAction()
    data object Logout : ProfileAction()
    data object Open : ProfileAction()
    /**
     * The four social actions, one for each link in the row at the bottom of the profile content.
     */
    data object OpenInstagram : ProfileAction()
    data object OpenPinterest : ProfileAction()
    data object OpenTikTok : ProfileAction()
    data object OpenYouTube : ProfileAction()
    data object Refresh : ProfileAction()
    data object Reset : ProfileAction()
    data object Retry : ProfileAction()
    data object Save : ProfileAction()
    data object Share : ProfileAction()
    data object Upgrade : ProfileAction()
}
