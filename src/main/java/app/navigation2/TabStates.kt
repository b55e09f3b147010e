package app.navigation2

/**
 * One action button of the home screen's top bar for the selected tab: the [action] it stands for, its
 * icon, whether it is selected and enabled, its tint (app.preview.ColorPalette, a packed colour) and the
 * [event] the bar sends when it is pressed; [badge] is the count shown over the icon (0: none).
 */
data class TabAction(
    val action: ChatAction,
    val iconRes: Int,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val color: Long,
    val event: Any,
    val badge: Int,
)

/** The top bar of a tab that shows action buttons (the skin helper's chat history and new chat). */
data class TabActionsState(val actions: Set<TabAction>)

/** The top bar of the scan tab: its close button. */
data class TabProductsState(val actions: Set<TabAction>)

/** The top bar of a tab without action buttons (the profile tab). */
class EmptyTabState {
    override fun equals(other: Any?): Boolean = other is EmptyTabState

    override fun hashCode(): Int = EmptyTabState::class.java.name.hashCode()

    override fun toString(): String = "EmptyTabState"
}
