// Stands for the header callback of io.ktor.client.utils mergeHeaders (R8 name k80.f_2): (name, value).
package k80

typealias f_2 = (String, String) -> Unit
