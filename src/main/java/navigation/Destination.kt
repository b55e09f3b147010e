package navigation

import transition.TransitionType

/** Base of the result transitions that are singletons (ToProductAnalyzingDialog, WithoutTransition); the marker is unused. */
abstract class Destination(@Suppress("UNUSED_PARAMETER") marker: Any?) : TransitionType
