package app.ui.common2

/** Something the owner does on request; [Pop] is the action of going back. */
interface Action {
    fun perform()

    companion object {
        @JvmField
        val Pop: Action = object : Action {
            override fun perform() = Unit
            override fun toString() = "Pop"
        }
    }
}
