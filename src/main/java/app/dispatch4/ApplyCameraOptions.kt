package app.dispatch4

import cafe.adriel.voyager.navigator.Navigator

/**
 * The navigator the submit flow's steps stand on (the outermost one above this navigator): the submit page pushes
 * the camera there and its quit pops the page from it.
 */
fun Navigator.applyCameraOptions(): Navigator = navigation.rootNavigator(this)
