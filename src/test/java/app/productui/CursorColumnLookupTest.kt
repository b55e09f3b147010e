/*
 * Checks ProductUiUtils' cursor column lookup against an in-memory MatrixCursor whose second
 * column name is wrapped in backticks.
 */
package app.productui

import app.screen4.AppLoaderRunner
import android.app.Application
import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The column lookup the Room mapping code calls (ProductUiUtils.getColumnIndex/OrThrow): backtick fallback and the missing-column error. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class CursorColumnLookupTest {
    @Test
    fun findsPlainAndBacktickedColumnsAndNamesTheColumnsWhenOneIsMissing() {
        val cursor = MatrixCursor(arrayOf("id", "`product_id`"))
        assertEquals(0, ProductUiUtils.getColumnIndexOrThrow(cursor, "id"))
        // The plain name "product_id" finds the backticked column at index 1.
        assertEquals(1, ProductUiUtils.getColumnIndexOrThrow(cursor, "product_id"))
        // The non-throwing lookup answers -1 for a missing column.
        assertEquals(-1, ProductUiUtils.getColumnIndex(cursor, "page"))
        try {
            ProductUiUtils.getColumnIndexOrThrow(cursor, "page")
            // Reached only if the lookup did not throw.
            fail("a missing column must throw")
        } catch (e: IllegalArgumentException) {
            // The message lists the available column names as the cursor holds them, backticks
            // included.
            assertTrue(e.message!!, e.message!!.contains("column 'page' does not exist. Available columns: id, `product_id`"))
        }
    }
}
