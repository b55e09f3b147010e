package app.util

/** The exception of a switch over a case number that no case covers (errors.InvalidBranchException). */
typealias InvalidBranchException = errors.InvalidBranchException
