package search.intent

import app.text2.HtmlText
import app.util.AppHelpers
import app.rows.b_2

/**
 * Steps and advices default to one placeholder HtmlText entry, not an empty collection.
 */
data class State(
    val steps: b_2<HtmlText> = AppHelpers.setOf(HtmlText("")),
    val advices: b_2<HtmlText> = AppHelpers.setOf(HtmlText("")),
    val isNeedToData: Boolean = false
)
