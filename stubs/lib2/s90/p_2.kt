package s90

/** Stands for kotlin.NoWhenBranchMatchedException (thrown by a `when` that matched no branch); kind is unused. */
class p_2(kind: Int) : NoWhenBranchMatchedException()
