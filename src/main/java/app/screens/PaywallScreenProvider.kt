package app.screens

/**
 * The paywall destination for an entry point: the banner screen, `PaywallScreenProvider(PaywallSource.PROFILE)`
 * being `BannerScreen(BannerEntryPoint.PROFILE)`.
 */
typealias PaywallScreenProvider = app.navigation5.BannerScreen
