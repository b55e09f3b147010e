// R8 names of kotlinx.serialization classes.
package app.serialization3

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/**
 * Stands for kotlinx.serialization.Serializable (R8 name app.serialization3.e_2) on classes whose serializer the
 * app writes itself: the same annotation as [Serializable], which leaves the compiler plugin out.
 */
typealias e_2 = Serializable

/**
 * Stands for kotlinx.serialization.UnknownFieldException (R8 name app.serialization3.k_2), which the library
 * keeps internal: the same exception, a SerializationException for an element index the descriptor lacks.
 */
class k_2(index: Int) : SerializationException("An unknown field for index $index")

/**
 * Stands for kotlinx.serialization.KSerializer (R8 name app.serialization3.a_2): the same type as td0.a_2, the
 * real KSerializer under its R8 member names (Java callers import td0.a_2).
 */
typealias a_2<T> = td0.a_2<T>

/** kotlinx.serialization.UnknownFieldException under its own name: the same class as [k_2]. */
typealias UnknownFieldException = k_2

/**
 * Marks a class whose serializer the app writes itself (kotlinx.serialization.Serializable in the compiled
 * code, whose serializers are already written out); with names that serializer, as SerializableWith does.
 * It has no effect on the serialization compiler plugin.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class Serializable(val with: KClass<*> = Any::class)
