/*
 * Reads or writes boolean startup flags in the DataStore held by the holder's startup local data
 * source. Kind 0 saves true under the primary key. Kind 2 and every other kind save false under
 * the secondary or tertiary key, each through ProductUiUtils.runInTransaction. Kind 1 awaits the
 * primary flag from the store's data flow.
 */
package app.tasks2

import app.util3.AwaitAllHelper
import app.productui.ProductUiUtils
import app.settings2.BooleanSaveFunction
import app.settings2.SetFlowFunction
import app.sync2.AppComponent

class StartupConfigSync(
    private val holder: StartupConfigHolder,
    private val kind: Int,
) {
    suspend operator fun invoke(): Any? {
        // This cast requires the delegate to be an AppComponent, and the cast runs before kind is
        // checked.
        val dataStore = (holder.startupLocalDataSource.delegate as AppComponent).dataStore

        // Kind 1 reads the primary flag; the other kinds write one of the flags.
        when (kind) {
            0 -> ProductUiUtils.runInTransaction(
                dataStore,
                BooleanSaveFunction(true, dataStore, AppComponent.primaryFlagKey, null, 5),
            )

            // Only this branch returns the awaited result; every write branch falls through to
            // return Unit.
            1 -> return AwaitAllHelper.awaitAll(SetFlowFunction(dataStore.data, AppComponent.primaryFlagKey, 6))

            2 -> ProductUiUtils.runInTransaction(
                dataStore,
                BooleanSaveFunction(false, dataStore, AppComponent.secondaryFlagKey, null, 4),
            )

            else -> ProductUiUtils.runInTransaction(
                dataStore,
                BooleanSaveFunction(false, dataStore, AppComponent.tertiaryFlagKey, null, 3),
            )
        }
        return Unit
    }
}
