package app.paywall

/** Open-the-paywall click (layout.NavigationEventAction kind 21). */
data object OpenPaywallAction

/** Close click of the paywall (layout.NavigationEventAction kind 22). */
data object CloseAction
