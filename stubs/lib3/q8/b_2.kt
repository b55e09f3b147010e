// R8 short names of Voyager's cafe.adriel.voyager.core.model.ScreenModelStore (the object that keeps one
// ScreenModel per key): b_2 is the store itself, a its INSTANCE, b its screenModels map (b.a), d its
// lastScreenModelKey flow (d.m(key) sets it). Each member hands on to the real store.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q8

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.ScreenModelStore
import kotlinx.coroutines.flow.MutableStateFlow

/** cafe.adriel.voyager.core.model.ScreenModelStore */
typealias b_2 = ScreenModelStore

/** ScreenModelStore.INSTANCE */
val ScreenModelStore.a: ScreenModelStore get() = this

/** ScreenModelStore.screenModels, its map under a. */
val ScreenModelStore.b: ScreenModelMap get() = ScreenModelMap(screenModels)

/** ScreenModelStore.lastScreenModelKey, set through m. */
val ScreenModelStore.d: LastKeyFlow get() = LastKeyFlow(lastScreenModelKey)

/** ThreadSafeMap: the map itself, its backing map under a. */
class ScreenModelMap(@JvmField val a: MutableMap<String, ScreenModel>) : MutableMap<String, ScreenModel> by a

class LastKeyFlow(private val flow: MutableStateFlow<String?>) {
    fun m(key: String?) { flow.value = key }
}
