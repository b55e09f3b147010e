package app.text2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Wraps raw HTML so that an empty string yields an empty AnnotatedString without running the HTML
 * parser.
 */
@JvmInline
value class HtmlTextUi(val html: String) {

    fun toSpanned(): AnnotatedString = when {
        html.isEmpty() -> AnnotatedString.Builder().toAnnotatedString()
        // HTML collapses plain line breaks, so they are turned into <br> tags first
        html.contains("\n") -> AnnotatedString.fromHtml(html.replace("\n", "<br>"))
        else -> AnnotatedString.fromHtml(html)
    }

    companion object {
        fun emptyHtml(): HtmlTextUi = HtmlTextUi("")

        fun toSpanned(text: HtmlTextUi): AnnotatedString = text.toSpanned()
    }
}
