package app.data

/** The user repository under the name the skin helper (app.repository2) uses. */
typealias UserRepository = domain.UserRepository
