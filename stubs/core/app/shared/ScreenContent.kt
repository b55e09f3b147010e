// Stands for cafe.adriel.voyager.core.screen.Screen (the app's code names it app.shared.ScreenContent).
package app.shared

typealias ScreenContent = cafe.adriel.voyager.core.screen.Screen
