package ga0

import kotlin.reflect.KClass

/**
 * Stands for kotlin.jvm.internal.Reflection's factory (ReflectionFactory) under its R8 names: a is the factory,
 * b is getOrCreateKotlinClass (hands on to kotlin.jvm.internal.Reflection), c on the KClass is simpleName.
 */
class l0_2 private constructor() {
    fun b(jClass: Class<*>): KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass)

    companion object {
        @JvmField val a = l0_2()
    }
}

/** KClass.simpleName under its R8 name. */
fun KClass<*>.c(): String? = simpleName
