package step

/** Whether the analyzer waits on the profile's send (UpdatePeltaViaProfileWorker) before its last step ends. */
sealed interface StepState

/** No send is running. */
data object StepIdle : StepState
