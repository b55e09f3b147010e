package app.delegate2

/**
 * The log lines that follow a tag call under the R8 name l_2, like [ComponentDelegate]'s: the call sites
 * pass no message (the build left the arguments out), so these calls write nothing.
 */
class l_2 private constructor() {
    companion object {
        @JvmStatic fun o() {}
        @JvmStatic fun r() {}
        @JvmStatic fun K() {}
    }
}
