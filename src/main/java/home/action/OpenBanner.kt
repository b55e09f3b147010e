package home.action

import de.BannerEntryPoint as BannerType

/**
 * UI event asking for a banner of the given type to open.
 */
data class OpenBanner(val bannerType: BannerType) : UiEvent()

/** ScreenEventHandler and HitResult name this event OpenBannerAction and read its type as entryPoint. */
typealias OpenBannerAction = OpenBanner

val OpenBanner.entryPoint: BannerType
    get() = bannerType
