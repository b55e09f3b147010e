package app.analytics

import app.banner.BannerPlacement
import de.BannerEntryPoint

/** The banner screen's entry point as the banner analytics name its placement (as app.banner.toPlacement does). */
fun BannerEntryPoint.toPlacement(): BannerPlacement = BannerPlacement(name.lowercase())
