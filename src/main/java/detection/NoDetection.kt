package detection

/** The detection state when no object was found in the frame. */
object NoDetection {
    override fun toString() = "NoDetection"
}
