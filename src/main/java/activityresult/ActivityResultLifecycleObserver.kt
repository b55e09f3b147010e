/*
 * Handles lifecycle events for one registered key. On ON_START it stores the callback and contract
 * under the key in the owner's registry. It then delivers any parsed pending result and any raw
 * ActivityResult saved in the bundle under that key. Each result is removed before it is
 * delivered. ON_STOP removes only the registry entry, and ON_DESTROY calls owner.unregister(key).
 */
package activityresult

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import helpers.CoroutineHelpers

import activity.ResultRegistry

import contract.ResultContract

class ActivityResultLifecycleObserver(
    val owner: ResultRegistry,
    val key: String,
    val callback: ResultCallback,
    val contract: ResultContract
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            val registry = owner.keyToCallback
            val bundle = owner.pendingResultBundle
            val pendingResults = owner.parsedPendingResults

            // The entry is stored before pending results are delivered, so it is present while
            // callbacks run.
            registry[key] = CallbackContractPair(callback, contract)

            if (pendingResults.containsKey(key)) {
                val result = pendingResults.get(key)
                // The result is removed before the callback runs, so a later ON_START does not
                // deliver it again.
                pendingResults.remove(key)
                callback.onResult(result)
            }

            // A single ON_START can deliver two results if both sources hold one for the key.
            val activityResult = CoroutineHelpers.readParcelable(bundle, key) as ActivityResult?
            if (activityResult != null) {
                bundle.remove(key)
                callback.onResult(contract.parseResult(activityResult.resultCode, activityResult.data))
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            owner.keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            owner.unregister(key)
        }
    }

}
