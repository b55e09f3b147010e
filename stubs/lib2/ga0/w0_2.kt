package ga0

import kotlin.jvm.internal.TypeReference

/**
 * Stands for kotlin.jvm.internal.TypeReference (the stdlib's KType of typeOf), the real class; d(convertPrimitiveToWrapper)
 * is its private asString, reached reflectively (the stdlib renders type arguments with d(true)).
 */
typealias w0_2 = TypeReference

private val asString = TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.javaPrimitiveType).apply { isAccessible = true }

fun TypeReference.d(convertPrimitiveToWrapper: Boolean): String = asString.invoke(this, convertPrimitiveToWrapper) as String
