package de

/** Where the subscription banner is opened from, under the name the scan screen gives it (SourceScreen's argument). */
typealias ScreenSource = BannerEntryPoint
