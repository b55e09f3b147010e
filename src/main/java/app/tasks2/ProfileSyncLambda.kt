/*
 * Runs one DataStore operation on the skin profile preferences, chosen by kind. Kind 0 edits the
 * stored profile value, kinds 1 to 3 read the first, third and second counters, and every other
 * kind reads the profile value. Each read builds a flow over dataStore.data and takes only its
 * first emission, so the call finishes after one value instead of observing later changes. The
 * data store is fetched from source.wrapper on every call, so the wrapper must already hold a
 * SkinProfileData or the casts throw.
 */
package app.tasks2

import androidx.datastore.preferences.core.edit
import edits.SuspendTask
import app.settings2.FlowSource
import app.review2.TaggedWrapper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.coroutine7.ParallelTask
import app.coroutine7.SkinProfileData
import profile.ProfileModule

// Suspending tasks over the skin profile preferences; kind selects the task.
// completion belongs to the construction form and is not used here.
class ProfileSyncLambda(
    private val source: ProfileModule,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val wrapper = source.wrapper as TaggedWrapper
        val skinProfileData = wrapper.value as SkinProfileData
        val dataStore = skinProfileData.dataStore
        when (kind) {
            0 -> {
                val key = SkinProfileData.profileValueKey
                val task = SuspendTask(dataStore, key, null, 14)
                // edit suspends until the transform is written, and kind 0 then returns Unit
                // instead of the updated preferences that edit produces.
                dataStore.edit(task)
                return Unit
            }
            1 -> {
                val key = SkinProfileData.firstCountKey
                // All three counter reads pass the same 0 but a different trailing argument (0, 1,
                // 2), and the third counter takes 1 while the second takes 2.
                val task = ParallelTask(dataStore.data, key, 0, 0)
                return task.first()
            }
            2 -> {
                val key = SkinProfileData.thirdCountKey
                val task = ParallelTask(dataStore.data, key, 0, 1)
                return task.first()
            }
            3 -> {
                val key = SkinProfileData.secondCountKey
                val task = ParallelTask(dataStore.data, key, 0, 2)
                return task.first()
            }
            else -> {
                val key = SkinProfileData.profileValueKey
                val task = FlowSource(dataStore.data, key, 3)
                return task.first()
            }
        }
    }
}
