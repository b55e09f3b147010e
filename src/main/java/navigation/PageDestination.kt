package navigation

import cafe.adriel.voyager.core.registry.ScreenProvider
import pages.PageType

/** The destination of a page kind; the screen module of that page registers its screen for it. */
data class PageDestination(val type: PageType) : ScreenProvider
