// Stands for io.ktor.util.reflect.TypeInfo's constructor (R8 name m90.a_2), called as (KClass, KType?): hands on to
// the real TypeInfo, whose Java type comes from the KType (or the class when the KType could not be built).
package m90

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

@OptIn(ExperimentalStdlibApi::class)
fun a_2(type: KClass<*>, kotlinType: KType?): TypeInfo = TypeInfo(type, kotlinType?.javaType ?: type.java, kotlinType)
