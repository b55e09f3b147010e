package core

/** The user repository's implementation under the name the skin helper's view model casts to (its userFlow()). */
typealias UserRepositoryImpl = data.UserRepositoryImpl
