/*
 * Runs one suspend action for a product key. Kind 0 submits DefaultRating for the key through the
 * owner's productScanViewModel. Any other kind deletes the key's history entry through
 * productHistorySync.
 */
package app.ingredient.state

import productdata.DefaultRating

// Suspend action for one product key; kind selects which repository call runs.
class RefreshSuspendLambda(
    val owner: ProductDetailsViewModel,
    val query: String,
    val kind: Int
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val rating = DefaultRating
                val key = query
                val vm = owner
                vm.productScanViewModel.submitRating(key, rating)
            }

            else -> {
                val key = query
                val sync = owner.productHistorySync
                sync.deleteHistoryEntry(key)
            }
        }
    }
}
