package app.data

/** The analytics repository under the name the skin helper (app.repository2) uses. */
typealias AnalyticsRepository = domain.AnalyticsRepository
