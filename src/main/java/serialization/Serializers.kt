@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package serialization

import kotlinx.serialization.KSerializer

/** The serializer of an object declaration (kotlinx.serialization's ObjectSerializer). */
fun <T : Any> FrameRegistry(serialName: String, objectInstance: T, classAnnotations: Array<Annotation>): KSerializer<T> =
    kotlinx.serialization.internal.ObjectSerializer(serialName, objectInstance, classAnnotations)

/** The serializer of an enum class by its values (kotlinx.serialization's EnumSerializer). */
fun <T : Enum<T>> EnumValuesSerializer(serialName: String, values: Array<T>): KSerializer<T> =
    kotlinx.serialization.internal.EnumSerializer(serialName, values)
