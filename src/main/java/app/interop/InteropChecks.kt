package app.interop

import kotlin.reflect.KClass

/**
 * Kotlin's intrinsics as compiled code calls them (the R8 outlines s4.e_2 do the same): [describe] value then text,
 * [kotlinClass] the Kotlin class of a view model class after viewModel()'s null checks, as a [ModelClass].
 */
object InteropChecks {
    @JvmStatic
    fun describe(value: Any?, text: String): String = s4.e_2.g(value, text)

    @JvmStatic
    fun <T : Any> kotlinClass(modelClass: Class<T>, name: String, javaClass: Class<T>, name2: String, name3: String): ModelClass =
        ModelClass(s4.e_2.l(modelClass, name, javaClass, name2, name3))
}

/** A view model's Kotlin class as compiled viewModel() code holds it; [qualifiedName] is its key's name (null for local classes). */
class ModelClass(@JvmField val kClass: KClass<*>) {
    fun qualifiedName(): String? = kClass.qualifiedName
}
