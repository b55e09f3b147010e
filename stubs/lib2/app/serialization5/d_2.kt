package app.serialization5

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

/**
 * Stands for kotlinx.serialization.json.Json under its R8 names: d_2.d = Json.Default, a = configuration,
 * d(serializer, value) = encodeToString, b(string, deserializer) = decodeFromString.
 */
typealias d_2 = Json

val Json.Default.d: Json get() = this

val Json.a: JsonConfiguration get() = configuration

fun <T> Json.d(serializer: td0.a_2<T>, value: T): String = encodeToString(serializer.k(), value)

fun <T> Json.b(string: String, deserializer: td0.a_2<T>): T = decodeFromString(deserializer.k(), string)
