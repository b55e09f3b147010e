package repositories

/** The user repository under the name these callers use; the one interface is domain.UserRepository. */
typealias UserRepository = domain.UserRepository
