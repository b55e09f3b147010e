package app.ui.text

/** A text given as a plain string: [app.text2.FromString]. */
typealias UiText = app.text2.FromString
