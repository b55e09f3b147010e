/*
 * Holds one uvIndexOverviews value, which is Defaults.DEFAULT_VALUE when none is given.
 */
package uvindex.state

import app.rows.b_2
import app.productrows.Defaults

data class UvIndexOverviewState(
    val uvIndexOverviews: b_2<*> = Defaults.DEFAULT_VALUE
)
