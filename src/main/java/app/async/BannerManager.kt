/*
 * Downloads and unpacks banner archives, and chooses which page URL an entry point should show.
 * downloadBanner derives a zip file name and a directory name from one URL, both under the banner
 * directory. It fetches and extracts only when neither exists, then removes the zip.
 * resolveBannerUrl maps the entry point to a remote config key and prefers a locally stored banner
 * for that value. Otherwise it falls back to a bundled asset page. logCloseTap reports close taps
 * to the analytics client with the banner and placement ids.
 */
package app.async

import app.analytics.AnalyticsEvent
import app.banner.parseBannerUri
import app.banner.toPlacement
import app.billing.LocalBillingManager
import app.config.withProdSuffix
import app.entrypoint.BannerEntryPoint
import app.entrypoint.BannerEntryPoint.LIMITS
import app.entrypoint.BannerEntryPoint.ONBOARDING
import app.entrypoint.BannerEntryPoint.PROFILE
import app.entrypoint.BannerEntryPoint.PRO_PLUG
import app.entrypoint.BannerEntryPoint.SKIN_HELPER
import app.entrypoint.BannerEntryPoint.UPGRADE
import app.model.profile.FbBannerKey
import app.tasks2.BannerRepository
import app.tasks2.StartupConfigHolder
import com.google.firebase.messaging.s_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class BannerManager(
    private val scope: CoroutineScope,
    private val appStartRepository: StartupConfigHolder,
    private val bannerRepository: BannerRepository,
    val bannerTracker: app.tracking.AnalyticsClient,
    private val localBillingManager: LocalBillingManager
) : BannerInteractor {
    override suspend fun downloadBanner(url: String): Result<Unit> {
        // An empty URL fails at once, before any parsing or disk access.
        if (url.isEmpty()) {
            return Result.failure(Throwable("Url is not valid"))
        } else {
            // The URL is parsed twice: with the html prefix flag it gives the zip file name,
            // without it the extracted directory name; null from either parse fails the call.
            val zipFileUrl = parseBannerUri(url = url, isHtmlPrefixNeeded = true)
                ?: return Result.failure(Throwable("Wrong banner Uri"))
            val zipFile = File(bannerRepository.bannerFileManager.ensureDirectory().path + "/$zipFileUrl")

            val htmlFileUrl = parseBannerUri(url = url, isHtmlPrefixNeeded = false)
                ?: return Result.failure(Throwable("Wrong banner Uri"))
            val htmlFile = File(bannerRepository.bannerFileManager.ensureDirectory().path + "/$htmlFileUrl")

            Timber.tag("").d("downloadHtmlBanner htmlFile ${htmlFile.path} ${htmlFile.exists()}")

            // If either the zip or the directory already exists, the banner counts as present and
            // no fetch or extraction happens.
            if (!zipFile.exists() && !htmlFile.exists()) {
                // fetchBanner writes to the zip path; a failed Result from it passes through
                // mapCatching unchanged.
                val fileResult = bannerRepository.fetchBanner(url, zipFile.path)

                return fileResult.mapCatching { bannerZipFile ->
                    if (!htmlFile.exists()) htmlFile.mkdir()

                    // Extraction runs inside mapCatching; a throw here removes the zip and the
                    // partial directory, then turns into a failed Result.
                    try {
                        bannerRepository.extractZip(bannerZipFile, htmlFile.path)
                    } catch (e: Throwable) {
                        bannerZipFile.delete()
                        htmlFile.deleteRecursively()
                        throw e
                    }

                    // After a successful extraction only the directory remains, and the Result
                    // carries Unit.
                    if (bannerZipFile.exists()) {
                        bannerZipFile.delete()
                    }
                }
            } else {
                return Result.success(Unit)
            }
        }
    }

    override suspend fun resolveBannerUrl(entryPoint: BannerEntryPoint): String {
        // The when expression has no else branch, so it must list every entry point, and each one
        // maps to exactly one config key.
        val key = when (entryPoint) {
            ONBOARDING -> FbBannerKey.BANNER_KEY_ONBOARDING_ZIP_URL
            LIMITS -> FbBannerKey.BANNER_KEY_LIMITS_ZIP_URL
            SKIN_HELPER -> FbBannerKey.BANNER_KEY_SKIN_HELPER_ZIP_URL
            PROFILE -> FbBannerKey.BANNER_KEY_PROFILE_ZIP_URL
            PRO_PLUG -> FbBannerKey.BANNER_KEY_PRO_PLUG_ZIP_URL
            UPGRADE -> FbBannerKey.BANNER_KEY_UPGRADE_URL
        }.key

        // The config value is read under the key with the prod suffix and parsed without the html
        // prefix. It is then looked up locally on the repository's IO dispatcher. Null at either
        // step falls through to the bundled pages.
        val urlFromConfig: String? =
            parseBannerUri(
                bannerRepository.remoteConfigProvider.remoteConfig.getString(key.withProdSuffix()),
                false
            )?.let { url ->
                withContext(bannerRepository.ioDispatcher) {
                    bannerRepository.getLocalBannerUri(url)
                }
            }

        if (urlFromConfig != null) {
            return urlFromConfig
        }

        // Onboarding builds a versioned asset path from its own config source; for example, a
        // version value of 3 gives .../banner/onboarding/3/index.html.
        return if (entryPoint == ONBOARDING) {
            val version = appStartRepository.onboardingRemoteConfigSource.remoteConfig
                .getString("and_onboarding".withProdSuffix())
            "https://appassets.androidplatform.net/assets/banner/onboarding/$version/index.html"
        } else {
            // UPGRADE has its own bundled page, and every other entry point shares the common one.
            when (entryPoint) {
                UPGRADE -> "https://appassets.androidplatform.net/assets/banner/upgrade/index.html"

                else -> "https://appassets.androidplatform.net/assets/banner/common/index.html"
            }
        }
    }

    override fun logCloseTap(bannerId: String, entryPoint: BannerEntryPoint) {
        // The placement is derived from the entry point, and its id is sent together with the
        // banner id in the tap_close_banner event.
        val placement = entryPoint.toPlacement()
        bannerTracker.track(
            AnalyticsEvent(
                "tap_close_banner",
                mapOf(
                    "banner_id" to bannerId,
                    "placement_id" to placement.id
                )
            )
        )
    }
}
