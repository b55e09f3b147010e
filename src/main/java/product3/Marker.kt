package product3

/** Marker of a recommendation line; the type is app.marker2.Marker. */
typealias Marker = app.marker2.Marker
