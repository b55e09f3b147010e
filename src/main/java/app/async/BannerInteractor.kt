package app.async

import app.entrypoint.BannerEntryPoint

/**
 * The banner pages (BannerManager): the Remote Config banner archives downloaded and unzipped on the device, the page
 * each entry point opens, and the close tap's analytics. DownloadFbBannerWorker downloads one archive in the
 * background (as banner.BannerInteractor).
 */
interface BannerInteractor {
    /** Downloads the archive at [url] and unzips it into the banner folder, unless it is there already. */
    suspend fun downloadBanner(url: String): Result<Unit>

    /** The page to open for [entryPoint]: the unzipped banner of its Remote Config archive, else the bundled one. */
    suspend fun resolveBannerUrl(entryPoint: BannerEntryPoint): String

    fun logCloseTap(bannerId: String, entryPoint: BannerEntryPoint)
}
