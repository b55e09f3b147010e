package app.model.profile

/**
 * Remote-config keys of the banner archives (zip of the banner pages) and of the upgrade banner URL; [remoteKey]
 * is the key before the build's suffix is added.
 */
enum class FbBannerKey(val key: String) {
    BANNER_KEY_ONBOARDING_ZIP_URL("and_banner_onboarding_zip_url"),
    BANNER_KEY_LIMITS_ZIP_URL("and_banner_limits_zip_url"),
    BANNER_KEY_SKIN_HELPER_ZIP_URL("and_banner_skin_helper_zip_url"),
    BANNER_KEY_PROFILE_ZIP_URL("and_banner_profile_zip_url"),
    BANNER_KEY_PRO_PLUG_ZIP_URL("and_banner_pro_plug_zip_url"),
    BANNER_KEY_UPGRADE_URL("and_banner_upgrade_url");

    val remoteKey: String get() = key
}
