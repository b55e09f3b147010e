package app.navigation2

/** The banner entry point (de.BannerEntryPoint: ONBOARDING, LIMITS, ...) under the name home.action.OpenBanner uses. */
typealias BannerType = de.BannerEntryPoint
