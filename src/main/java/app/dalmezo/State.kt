/*
 * The screen's top-level state nests DalmeZoRatingStateUi beside tab, match type, scroll, toast
 * and certificate dialog fields, so one copy() call can update any part.
 */
package app.dalmezo

import androidx.datastore.preferences.protobuf.k_2
import app.effects3.ProductCertificateDialogUi
import app.header.NestedScrollConnectionWrapper
import app.ui.layout.ProductTab
import ingredient.match.NoProductMatch
import ingredient.match.TabState

/**
 * Every field has a default, so State() yields the SAFETY_RATING tab, NoProductMatch,
 * IdleState.IDLE with showToast false, and a new scroll wrapper object on each construction.
 */
data class State(
    val dalmeZoRatingStateUi: DalmeZoRatingStateUi = DalmeZoRatingStateUi(),
    val productMatchType: TabState = NoProductMatch,
    val scroll: ScrollUi = ScrollUi(
        progress = 0f,
        wrapper = NestedScrollConnectionWrapper(object : a3.a_2 {})
    ),
    val selectedProductTab: ProductTab = ProductTab.SAFETY_RATING,
    val toastMessageAction: k_2 = IdleState.IDLE,
    val showToast: Boolean = false,
    // the brand certification dialog of the details page (app.effects3.ProductViewModel).
    val productCertificateDialogUi: ProductCertificateDialogUi = ProductCertificateDialogUi(),
)
