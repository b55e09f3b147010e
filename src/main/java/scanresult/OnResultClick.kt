/*
 * Scan result event carrying a TransitionType; equality compares only that value.
 */
package scanresult

import transition.TransitionType

public data class OnResultClick(val transitionType: TransitionType) : ScanResultEvent
