package app.errors

/** The app's exception for a `when` branch that can't be taken; the same class as [errors.InvalidBranchException]. */
typealias InvalidBranchException = errors.InvalidBranchException
