package app.screen.contract

/** One-off effects of VelroVioStore, passed on to the dialog host. */
sealed interface VelroVioEffect {
    /** The report is done and the sheet may close. */
    data object Done : VelroVioEffect
}
