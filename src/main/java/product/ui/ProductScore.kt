package product.ui

/** A product's safety score as the UI shows it (Bad/Good/Poor/Excellent score states and LoadingScore). */
typealias ProductScore = HeadersMap
