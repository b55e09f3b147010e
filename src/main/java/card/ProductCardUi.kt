package card

import kotlinx.collections.immutable.persistentSetOf

/**
 * The home screen's top-bar state for the selected tab (app.navigation2 HomeTab, HistoryTab): the action
 * buttons the bar shows. Subclasses pass their actions and a default mask in the compiled form
 * (`super(TabDefaults.DEFAULT, 1)`): bit 0 set means the actions were left out, so the bar shows none.
 */
abstract class ProductCardUi(actions: Any?, defaultMask: Int) {
    val actions: Any? = if (defaultMask and 1 != 0) persistentSetOf<Any>() else actions
}
