package app.navigation5

/** The scan screen's dialog while a product is being looked up. */
data object WaitDialog : NavigationScreen()

/** The scan screen's dialog while the network is unavailable. */
data object WaitNetworkDialog : NavigationScreen()

/** The scan screen's dialog when the free scan limit is reached. */
data object LimitsDialog : NavigationScreen()
