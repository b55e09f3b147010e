/*
 * Describes a UV warning item; its click action holds only the background flag, and its group id
 * differs from the product groups'.
 */
package app.product

data class UvIndexHigherWarning(override val title: String,
                           override val description: String,
                           override val id: Int,
                           val isActionFromBackground: Boolean) : ProductItem {
    override fun request(): ProductRequest {
        // Title, description and id are not passed on to the action.
        return UvIndexWarningClickAction(isActionFromBackground = this.isActionFromBackground)
    }

    override fun group(): NotificationGroup {
        return NotificationGroup(GroupId(-5082502), "UvGroup")
    }

    override fun isAvailable(): Boolean {
        return this.isActionFromBackground
    }
}
