package navigation

/** The paywall banner's destination for an entry point, under the name the tab host uses (dest BannerScreen). */
typealias PaywallDestination = app.navigation5.BannerScreen
