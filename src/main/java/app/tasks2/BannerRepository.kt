package app.tasks2

import app.adapter.Adapter
import app.init.BannerDirectory
import app.remoteconfig.RemoteConfigProvider
import app.ui.compose.UiHelpers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BannerRepository(
    val ioDispatcher: CoroutineDispatcher, val bannerFileManager: BannerDirectory, zipManager: Any?,
    private val bannerRemoteDataSource: Adapter, bannerLocalDataSource: Any?, private val bannerRemoteConfigSource: RemoteConfigProvider
) {

/** Loads the banner on the IO dispatcher. */
    suspend fun fetchBanner(bannerId: String, bannerUrl: String): Result<File> {
        return withContext(ioDispatcher) {
            prepareBannerData(bannerId, bannerUrl)
        }
    }

    /** The banner folder and the banner config source under the names BannerManager and CaseLambda read. */
    val bannerDirectory: BannerDirectory get() = bannerFileManager
    val remoteConfigProvider: RemoteConfigProvider get() = bannerRemoteConfigSource

    /**
     * Downloads the zip at [url] to the file at [zipPath] (BannerManager passes the banner url and the
     * zip's path under the banner folder); the written file, or the failure.
     */
    private fun prepareBannerData(url: String, zipPath: String): Result<File> = runCatching {
        val zipFile = File(zipPath)
        java.net.URL(url).openStream().use { input -> zipFile.outputStream().use { input.copyTo(it) } }
        zipFile
    }

    /** The extracted banner's index page under filesDir/banner/[bannerId], or null when it is not on disk. */
    fun getLocalBannerUri(bannerId: String): String? {
        val dir = File(bannerDirectory.context.filesDir.path + "/banner/$bannerId")
        return if (dir.exists()) "file://${dir.path}/index.html" else null
    }

/** Checks the remote configuration to see if the upgrade offer should be displayed. */
    fun shouldShowUpgradeOffer(): Boolean {
        return bannerRemoteConfigSource.remoteConfig.getBoolean(UiHelpers.withProdSuffix("and_upgrade_offer"))
    }

/**
     * Extracts a ZIP file to the specified destination directory.
     *
     * @param zipFile The ZIP file to extract.
     * @param destDirectory The directory where the contents should be extracted.
     */
    fun extractZip(zipFile: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        // The trailing separator keeps sibling prefixes out: with destPath "/d/out/", an entry
        // resolving to "/d/out2/x" fails the check.
        val destPath = destDir.canonicalPath + File.separator

        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries().asSequence()) {
                zip.getInputStream(entry).use { stream ->
                    val entryDestination = "$destDirectory${File.separator}${entry.name}"

                    // Entries that would land outside the destination directory are skipped
                    if (!File(entryDestination).canonicalPath.startsWith(destPath)) {
                        // Leaves only this entry's use block, so the stream is still closed and
                        // the loop moves on to the next entry.
                        return@use
                    }

                    if (!entry.isDirectory) {
                        File(entryDestination).parentFile?.mkdirs()
                        BufferedOutputStream(FileOutputStream(entryDestination)).use { bos ->

                        var len: Int
                        val buffer = ByteArray(4096)
                        // read returns -1 at end of stream; earlier reads may fill less than 4096
                        // bytes, so only len bytes are written.
                        while (stream.read(buffer).also { len = it } != -1) {
                            bos.write(buffer, 0, len)
                        }
                        // Closing flushes the buffer; bytes still buffered are not on disk until
                        // use closes the stream at the end of its block.
                        }
                    } else {
                        // mkdir creates just this level; the destination root was already made
                        // with mkdirs.
                        File(entryDestination).mkdir()
                    }
                }
            }
        }
    }

}
