package app.ui.components3

/** A name/value parameter of a header value (an auth scheme's realm="x"): Ktor's HeaderValueParam. */
typealias AppComponent = io.ktor.http.HeaderValueParam
