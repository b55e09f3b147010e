package banner

/**
 * Banner pages of the promo/paywall entry points: getOrLoadBanner keeps each banner whose Remote Config zip URL
 * is not on the device yet downloaded and unzipped (DownloadFbBannerWorker runs it in the background).
 */
interface BannerInteractor {
    suspend fun getOrLoadBanner()
}
