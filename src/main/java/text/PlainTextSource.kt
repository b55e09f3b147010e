package text

/** A text given as a plain string: the app's [app.text2.FromString]. */
typealias PlainTextSource = app.text2.FromString
