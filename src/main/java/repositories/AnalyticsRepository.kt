package repositories

/** The analytics repository under the name these callers use; the one interface is domain.AnalyticsRepository. */
typealias AnalyticsRepository = domain.AnalyticsRepository
