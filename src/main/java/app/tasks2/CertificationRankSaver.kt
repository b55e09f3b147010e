/*
 * Writes one integer into the skin profile DataStore through ProductUiUtils.runInTransaction; kind
 * picks which of three keys receives value.
 */
package app.tasks2

import amplitude.identity.ConstraintAnchor
import app.coroutine7.SaveRequestFunction
import app.coroutine7.SkinProfileData
import app.productui.ProductUiUtils
import app.review2.TaggedWrapper

class CertificationRankSaver(
    private val source: ConstraintAnchor,
    private val value: Int,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        // This needs localDataSource to be a TaggedWrapper whose payload is SkinProfileData;
        // otherwise the casts throw.
        val data = (source.localDataSource as TaggedWrapper).payload as SkinProfileData

        val dataStore = data.dataStore

        // Each kind stores the value under its own preference key.
        val key = when (kind) {
            // Any kind other than 0 or 1, including negative kinds, uses the tertiary key.
            0 -> SkinProfileData.primaryValueKey
            1 -> SkinProfileData.secondaryValueKey
            else -> SkinProfileData.tertiaryValueKey
        }

        ProductUiUtils.runInTransaction(
            dataStore,
            SaveRequestFunction(value, dataStore, key, null, kind),
        )
    }
}
