// Stands for kotlinx.serialization.KSerializer (the app's code names it app.serialization3.KSerializer).
package app.serialization3

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
