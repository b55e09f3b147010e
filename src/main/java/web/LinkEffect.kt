package web

/** What a web-link screen asks its host to do: open [OpenUrl.url] in a browser tab, or leave ([UrlAction]). */
sealed class LinkEffect {
    data class OpenUrl(val url: String) : LinkEffect()

    data object UrlAction : LinkEffect()
}
