/*
 * Provides the banner folder under the app's internal files directory, creating it on first use.
 */
package app.init

import app.tasks.joinPath
import android.content.Context
import java.io.File

class BannerDirectory(val context: Context, variant: Int) {
    private companion object {
        private const val BANNER_FOLDER_NAME = "/banner"
    }

    /**
     * Returns the folder whether or not mkdir succeeded.
     */
    fun ensureDirectory(): File {
        val folder = File(context.filesDir.path.joinPath(BANNER_FOLDER_NAME))
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folder
    }
}
