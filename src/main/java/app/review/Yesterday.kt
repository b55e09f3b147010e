/*
 * A ReviewTimestamp that carries only its date, with no count or formatted text.
 */
package app.review

import java.time.OffsetDateTime

data class Yesterday(
    override val date: OffsetDateTime
) : ReviewTimestamp
