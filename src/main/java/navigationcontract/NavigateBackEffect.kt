package navigationcontract

/** A screen's one-off event asking its navigator to go back one screen. */
data object NavigateBackEffect
