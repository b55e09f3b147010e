package app.paywall

/** Where a paywall is opened from: the banner's entry point (as analytics.PaywallSource). */
typealias PaywallSource = de.BannerEntryPoint
