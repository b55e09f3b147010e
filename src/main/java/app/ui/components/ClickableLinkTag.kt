package app.ui.components

/** The tag of a clickable link in a text: [app.linktag.ClickableLinkTag]. */
typealias ClickableLinkTag = app.linktag.ClickableLinkTag
