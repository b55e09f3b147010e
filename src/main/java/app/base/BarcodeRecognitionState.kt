/*
 * Holds the product card, optional product id and transition type that result from barcode
 * recognition, and compares instances by value over these three fields, as a data class would.
 * equals, hashCode and toString each read the same three properties, so a new field must be added
 * to all of them.
 */
package app.base

import app.productcard.ProductCardUi
import transition.TransitionType
import product3.ProductId

/**
 * Состояние распознавания штрихкода.
 */
class BarcodeRecognitionState(
    /** Данные карточки продукта. */
    val productItemUi: ProductCardUi,
    /** Идентификатор продукта. */
    val productId: ProductId?,
    /** Тип перехода к продукту. */
    val transitionTypeUi: TransitionType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeRecognitionState) return false

        if (productItemUi != other.productItemUi) return false
        if (productId != other.productId) return false
        if (transitionTypeUi != other.transitionTypeUi) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productItemUi.hashCode()
        // A null productId contributes 0, so at this step result is just 31 times the card hash.
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + transitionTypeUi.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeRecognitionState(" +
                "productItemUi=$productItemUi, " +
                "productId=$productId, " +
                "transitionTypeUi=$transitionTypeUi)"
    }
}
