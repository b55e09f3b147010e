package app.lifecycle2

/** The main screen's lifecycle state before any activity callback (StateHolder's start value). */
enum class ScreenState : LifecycleState {
    INITIAL;

    override fun isActive(): Boolean = false
}
