package app.navigation5

/** Voyager's navigator under the name the camera step's event handler takes it by. */
typealias NavigationController = cafe.adriel.voyager.navigator.Navigator
