package app.config

import app.ui.compose.UiHelpers

/** The Remote Config key of the production build ("and_onboarding" -> "and_onboarding_prod"). */
fun String.withProdSuffix(): String = UiHelpers.withProdSuffix(this)
