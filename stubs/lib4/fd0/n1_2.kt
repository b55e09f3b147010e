package fd0

/** A handler run when a job completes, given its cause (R8 name fd0.n1_2, after kotlinx.coroutines' completion handler nodes). */
interface n1_2 {
    fun k(cause: Throwable?)
}
