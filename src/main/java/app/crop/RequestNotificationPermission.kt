package app.crop

/** Pushed after a product was submitted on API 33+, to ask for the notification permission. */
object RequestNotificationPermission : ScreenEvent
