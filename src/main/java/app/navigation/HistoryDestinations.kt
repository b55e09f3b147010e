package app.navigation

import cafe.adriel.voyager.core.registry.ScreenProvider

/** A product's page (app.navigation5.ProductScreen) under the name the history tab opens it by. */
typealias ProductDetailsScreen = app.navigation5.ProductScreen

/** The submit flow's category dialog for the submitted product [id]. */
data class SubmitCategoryDialogScreen(val id: String) : ScreenProvider
