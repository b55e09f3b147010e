package p8

import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Stands for cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore.get(screen, type, factory) (R8 name
 * p8.k_2.a): the screen's disposable of that type, made by the factory on first use. The type may be
 * given as a KType or as a KClass. The real member is internal to Kotlin, so it is reached through
 * reflection.
 */
object k_2 {
    private val get by lazy {
        ScreenLifecycleStore::class.java.getMethod("get", Screen::class.java, KType::class.java, Function1::class.java)
    }

    @JvmStatic
    fun a(screen: Any, type: Any, factory: Function1<*, *>): Any {
        val kType = if (type is KClass<*>) kotlin.jvm.internal.Reflection.typeOf(type.java) else type as KType
        return get.invoke(ScreenLifecycleStore, screen, kType, factory)!!
    }
}
