/*
 * A MilaLioAction holding one MilaLioItemUi, for a click on that item.
 */
package milalio

import ui.designed.MilaLioItemUi

data class MilaLioItemClick(val item: MilaLioItemUi) : MilaLioAction()
