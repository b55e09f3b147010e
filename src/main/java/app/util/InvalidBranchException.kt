package app.util

/** Thrown when a switch on a compiled case number reaches a case that does not exist. */
class InvalidBranchException(val branch: Int) : IllegalStateException("Unexpected branch $branch")
