// A merged Function0 lambda under its R8 name (as.g_2), its body picked by kind. Kind 2: calls the given
// click (the bottom tab bar's item hands its onClick on to the material item this way).
package `as`

class g_2(private val block: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            2 -> block.invoke()
            else -> throw IllegalStateException("g_2 has no body of kind $kind")
        }
    }
}
