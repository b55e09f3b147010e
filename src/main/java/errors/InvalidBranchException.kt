package errors

/** Thrown by a switch over a kind or ordinal that none of its cases covers. */
class InvalidBranchException(val code: Int) : RuntimeException()
