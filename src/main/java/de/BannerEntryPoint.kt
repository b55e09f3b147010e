package de

/** Where the subscription banner was opened from. */
enum class BannerEntryPoint { ONBOARDING, LIMITS, SKIN_HELPER, PROFILE, PRO_PLUG, UPGRADE, MAIN }
