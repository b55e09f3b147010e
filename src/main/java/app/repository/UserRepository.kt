package app.repository

/** The user repository under the name these view models use; the one interface is domain.UserRepository. */
typealias UserRepository = domain.UserRepository
