package analytics

/** Where the paywall was opened from, under the name the paywall callers use; the one enum is de.BannerEntryPoint. */
typealias PaywallSource = de.BannerEntryPoint
