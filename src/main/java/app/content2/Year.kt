/*
 * Carries a parsed year value and date-time, exposed to ProductUiUtils as createdAt and itemCount.
 */
package app.content2

import app.productui.ProductUiUtils
import java.time.OffsetDateTime

data class Year(val offsetDateTime: OffsetDateTime, val parsedValue: Int) : ProductUiUtils() {

    override val createdAt = offsetDateTime

    override val itemCount = parsedValue

}
