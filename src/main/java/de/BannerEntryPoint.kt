package de

/** Where the subscription banner was opened from. */
enum class BannerEntryPoint { ONBOARDING }
