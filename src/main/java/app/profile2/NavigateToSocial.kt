/*
 * A navigation event that carries a labelled social value.
 */
package app.profile2

import app.analytics.LabeledValue

data class NavigateToSocial(val social: LabeledValue) : NavigationEvent()
