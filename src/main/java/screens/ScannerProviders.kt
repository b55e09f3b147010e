package screens

import cafe.adriel.voyager.core.registry.ScreenProvider

/** The screen the scanner opens next; resolved through Voyager's ScreenRegistry. */
data object ScannerNextScreen : ScreenProvider

/** The scanner's dialog; its registered screen must be a DialogScreen. */
data object ScannerDialog : ScreenProvider
