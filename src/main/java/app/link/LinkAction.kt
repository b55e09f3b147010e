package app.link

/** The link tags under this package's name; the one enum is app.linktag.ClickableLinkTag. */
typealias ClickableLinkTag = app.linktag.ClickableLinkTag

/** What a screen with linked text sends its view model: a tapped link (LinkClick) or going back. */
interface LinkAction {
    /** Leave the screen. */
    data object Default : LinkAction
}

/** An effect that opens a web address (OpenUrl). */
interface UrlAction
