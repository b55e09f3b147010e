package app.destination

/** A screen to navigate to (Voyager's Screen), under the name the History tab's handler uses. */
typealias Destination = cafe.adriel.voyager.core.screen.Screen
