package app.entrypoint

/** Where a banner page is opened from; each has its own Remote Config banner archive (BannerManager.resolveBannerUrl). */
enum class BannerEntryPoint { ONBOARDING, LIMITS, SKIN_HELPER, PROFILE, PRO_PLUG, UPGRADE }
