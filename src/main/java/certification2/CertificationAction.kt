package certification2

/**
 * Actions of the certifications dialog, handled by CertificationViewModel.pushAction.
 */
sealed interface CertificationAction {
    /** The user asks for the full certification list. */
    data object Load : CertificationAction
}
