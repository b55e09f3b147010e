/*
 * A profile, held as its list of PeltaViaProfileParameter entries.
 */
package app.questionnaire

data class PeltaViaProfile(val params: PeltaViaProfileParameterList)
