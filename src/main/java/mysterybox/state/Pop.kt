/*
 * Pop is a MysteryLootBoxAction that carries one MysteryResult as its payload.
 */
package mysterybox.state

import app.skinhelper3.MysteryResult

data class Pop(
    val mysteryProductResult : MysteryResult
) : MysteryLootBoxAction()
