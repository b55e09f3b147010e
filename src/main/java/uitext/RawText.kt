package uitext

/** A plain text, as the premium screen names it: app.text2.FromString. */
typealias RawText = app.text2.FromString
