package app.actions3

import androidx.compose.runtime.Composable
import app.lootbox.ui.MysteryLootboxScreen
import app.navigation5.ScreenHandler
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * The mystery game as the home card opens it: its own navigator, starting at the intro
 * (app.lootbox.ui.MysteryLootboxScreen), which replaces itself with the board, which the loot box replaces in turn;
 * the game's end leaves this screen. [arguments]: what the game's destination carries (nothing the game reads).
 */
class MysteryGameScreen(val arguments: Any? = null) : Screen {
    override val key: String get() = "MysteryGameScreen"

    @Composable
    override fun Content() {
        Navigator(MysteryLootboxScreen())
    }
}

/** Leaves the game: its last screen closes, and with it the game (the navigator that opened it goes back). */
fun Navigator.leaveMysteryGame() {
    if (!pop()) parent?.pop()
}

/** The screen under the game that takes its result (the tab host, which hands it to the Home tab). */
fun Navigator.mysteryResultHandler(): ScreenHandler? =
    generateSequence(this) { it.parent }.flatMap { it.items.asReversed().asSequence() }.filterIsInstance<ScreenHandler>().firstOrNull()
