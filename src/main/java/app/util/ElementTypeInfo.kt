package app.util

import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.platformType
import kotlin.reflect.KClass

/** The TypeInfo of the element type of a collection TypeInfo (its first type argument), for streamed JSON arrays. */
fun elementTypeInfo(typeInfo: TypeInfo): TypeInfo {
    val elementType = requireNotNull(typeInfo.kotlinType?.arguments?.firstOrNull()?.type) {
        "No element type in $typeInfo"
    }
    return TypeInfo(elementType.classifier as KClass<*>, elementType.platformType, elementType)
}
