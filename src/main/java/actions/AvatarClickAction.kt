package actions

/** The click of one avatar of the avatar picker: hands [avatar] to [onSelect] (kind 25, the only kind built). */
class AvatarClickAction(val kind: Int, private val onSelect: Function1<*, *>, private val avatar: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?).invoke(avatar)
    }
}
