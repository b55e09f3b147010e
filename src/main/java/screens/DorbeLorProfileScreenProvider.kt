package screens

import app.navigation5.DetailsScreen
import cafe.adriel.voyager.core.registry.ScreenProvider
import product2.PeltaViaDetailsBackType

/** The skin & hair profile's details as the analyzer opens them when it is done, in its place. */
val DorbeLorProfileScreenProvider: ScreenProvider get() = DetailsScreen(PeltaViaDetailsBackType.REPLACE)
