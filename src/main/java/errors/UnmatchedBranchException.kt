package errors

/** Thrown by a `when` that meets a value none of its branches covers. */
class UnmatchedBranchException(val code: Int) : RuntimeException()
