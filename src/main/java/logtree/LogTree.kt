package logtree

/** A log point after a tag was set, whose message the code does not keep: writes nothing. */
object LogTree {
    fun log() = Unit
}
