package app.chat.list

/** How the UV badge is shown, as the badge composables name it: the same type as product2.UvBadgeType (IDLE, MAIN, DETAILS). */
typealias UvBadgeTypeUi = product2.UvBadgeType
