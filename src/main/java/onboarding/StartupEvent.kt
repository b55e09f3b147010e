package onboarding

/** Progress of the start sequence (ConnectionAwareTask): started, then finished. */
sealed interface StartupEvent

data object StartupStarted : StartupEvent

data object StartupFinished : StartupEvent
