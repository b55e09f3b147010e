package app.screens

import cafe.adriel.voyager.core.registry.ScreenProvider

// The destinations the profile tab (app.product.submit.ProfileTabScreen) opens, as this version registers them.

/** The skin & hair profile: the questionnaire. */
val SkinProfileScreenProvider: ScreenProvider get() = app.navigation5.QuestionsScreen.INSTANCE

/** The history: the History tab. */
val HistoryScreenProvider: ScreenProvider get() = navigation.HistoryTabDestination

/** The favourites: the History tab, whose second segment they are. */
val FavoritesScreenProvider: ScreenProvider get() = navigation.HistoryTabDestination

/** The account's settings: the manage-account screen (e-mail, sign-out, account deletion). */
val SettingsScreenProvider: ScreenProvider get() = app.navigation5.ManageAccountScreen.INSTANCE
