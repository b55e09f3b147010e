package errors

/** Thrown by a `when` over actions that meets one none of its branches covers. */
class UnexpectedBranchException(val code: Int) : RuntimeException()
