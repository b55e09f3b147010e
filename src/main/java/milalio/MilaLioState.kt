package milalio

import app.submit.MilaLioType
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import ui.designed.MilaLioItemUi

/**
 * Holds one item per MilaLioType entry, in enum order. The exhaustive when means a new entry
 * will not compile until it has a title string.
 */
data class MilaLioState(
    val milaLioItems: ImmutableSet<MilaLioItemUi> = persistentSetOf(*MilaLioType.entries.map {
        MilaLioItemUi(
            id = it.key, nameResId = when (it) {
                MilaLioType.Unisex -> R.string.submit_product_basic_information_for_all
                MilaLioType.Men -> R.string.submit_product_basic_information_for_men
                MilaLioType.Women -> R.string.submit_product_basic_information_for_women
                MilaLioType.Kids -> R.string.submit_product_basic_information_for_children
            }
        )
    }.toTypedArray())
)
