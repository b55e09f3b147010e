package app.screen.contract

/** What the user does in the report-a-mistake sheet handled by VelroVioStore. */
sealed interface VelroVioAction {
    /** The report was confirmed. */
    data object Confirm : VelroVioAction
}
