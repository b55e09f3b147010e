package td0

import kotlin.reflect.KClass

/**
 * Stands for the annotation kotlinx.serialization.Serializable: marks a class whose serializer the app writes
 * itself (its companion's serializer()); with names the class's own serializer. It has no effect on the compiler
 * plugin, as the serializers are already written.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class e_2(val with: KClass<out a_2<*>> = a_2::class)
