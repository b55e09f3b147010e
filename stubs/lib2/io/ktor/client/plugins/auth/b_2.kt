package io.ktor.client.plugins.auth

/**
 * Stands for io.ktor.client.plugins.auth.AuthConfig (the Auth plugin's configuration in Ktor 3; the Ktor 2.3
 * served here has none): a = the registered auth providers, in order.
 */
class b_2 {
    @JvmField
    val a: MutableList<Any> = ArrayList()
}
