package io.ktor.client.plugins.auth

import io.ktor.util.AttributeKey

/**
 * Stands for the attribute keys of Ktor 3's Auth plugin (not in the Ktor 2.3 served here): b = AuthCircuitBreaker
 * (a request that carries it gets no auth header), d = AuthProvidersKey (the client's providers).
 */
object h_2 {
    @JvmField
    val b: AttributeKey<Unit> = AttributeKey("auth-request")

    @JvmField
    val d: AttributeKey<List<Any>> = AttributeKey("AuthProviders")
}
