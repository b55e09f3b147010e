/*
 * AppEvent carrying the PremiumSource that a profile redirect comes from.
 */
package home.action

import app.premium.PremiumSource

data class ProfileRedirectionFromAction(val from: PremiumSource) : AppEvent()
