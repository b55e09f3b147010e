/*
 * Registers a fake media provider under the "media" authority, then asks the gallery repository
 * for the last image's path. The provider sorts its two rows, descending, by whichever column the
 * sort order names. The result therefore shows which column the repository sorts by: date_modified
 * yields id 2, while date_added would yield id 1.
 */
package recognition

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.screen4.AppLoaderRunner
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowContentResolver

/**
 * The scan screen's gallery preview: the gallery's last modified image, as the first commit's lookup (CoroutineTask
 * kind 4) orders MediaStore's images, not the last added one.
 */
@RunWith(AppLoaderRunner::class)
class GalleryRepositoryTest {
    /** MediaStore's images: 1 added last but modified long ago, 2 added earlier and modified since. */
    class Images : ContentProvider() {
        private val rows = listOf(
            mapOf("_id" to 1L, "date_added" to 200L, "date_modified" to 100L),
            mapOf("_id" to 2L, "date_added" to 100L, "date_modified" to 300L),
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
            // Keeps the text before the first space, so "date_modified DESC" gives date_modified.
            // A null sort order throws here.
            val column = sortOrder!!.trim().substringBefore(' ')
            return MatrixCursor(projection).apply {
                // Always sorts descending, whatever direction was asked for. Each row carries only
                // the projected columns, and a projected column the row lacks comes back as null.
                rows.sortedByDescending { it.getValue(column) }.forEach { row -> addRow(projection!!.map { row[it] }) }
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun thePreviewIsTheLastModifiedImage() {
        ShadowContentResolver.registerProviderInternal("media", Images())
        val gallery = RecognitionInteractor.GalleryRepository(ApplicationProvider.getApplicationContext(), Dispatchers.IO)
        // The path is the external images URI with the top row's id appended, here 2.
        assertEquals("content://media/external/images/media/2", gallery.findLastImagePath())
    }
}
