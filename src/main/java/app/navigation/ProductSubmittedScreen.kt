package app.navigation

import cafe.adriel.voyager.core.registry.ScreenProvider

/**
 * The screen the submit flow's new-brand step opens next: the step after the brand in the basic information (name,
 * brand, category, designed-for), the category list from the top (app.navigation5.Category(null, null), which the
 * submit flow's screen module registers; the submit page names it its next step as well).
 */
val ProductSubmittedScreen: ScreenProvider get() = app.navigation5.Category(null, null)
