package app.navigation

import app.scan.ScanMode
import cafe.adriel.voyager.core.registry.ScreenProvider

/** The camera scanner opened in [mode] (the history tab opens it to scan a product). */
data class ScannerScreen(val mode: ScanMode) : ScreenProvider
