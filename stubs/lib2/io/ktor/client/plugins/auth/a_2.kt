package io.ktor.client.plugins.auth

import java.util.concurrent.atomic.AtomicInteger

/**
 * Stands for io.ktor.client.plugins.auth.AtomicCounter (internal to Ktor's Auth plugin): the token version
 * kept per auth provider; a is the counter.
 */
class a_2 {
    @JvmField
    val a = AtomicInteger(0)
}
