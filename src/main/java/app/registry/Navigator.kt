package app.registry

/** The navigator a screen pushes its destinations on (Voyager's), under the name the History tab's handler uses. */
typealias Navigator = cafe.adriel.voyager.navigator.Navigator
