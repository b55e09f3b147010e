package ui

/** A screen of the app's navigation, as the screen handlers name it (the app's [app.util.ScreenContent]). */
interface ScreenContent : app.util.ScreenContent
