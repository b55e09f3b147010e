package paywall

/** Where the paywall banner is opened from, under the name the tab host uses: the banner's entry point. */
typealias PaywallPlacement = de.BannerEntryPoint
