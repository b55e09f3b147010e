package app.util4

import io.ktor.util.reflect.TypeInfo

/** Ktor's typeInfo<T>() (the body type of a request) under the name the API client imports. */
inline fun <reified T> typeInfo(): TypeInfo = io.ktor.util.reflect.typeInfo<T>()
