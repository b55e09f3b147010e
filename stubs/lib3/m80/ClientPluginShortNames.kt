// R8 short names of Ktor client plugin types (io.ktor.client.plugins): v_2 stands for HttpClientPlugin (c is its
// prepare, b its install); w_2 for the HttpClientPlugin.kt file class, whose a is PLUGIN_INSTALLED_LIST; k_2 for
// DefaultTransformKt, whose a is the logger Ktor names after defaultTransformers. PLUGIN_INSTALLED_LIST is internal to
// Ktor, so it is reached with the visibility check suppressed.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package m80

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import org.slf4j.Logger
import org.slf4j.LoggerFactory

typealias v_2<C, P> = HttpClientPlugin<C & Any, P & Any>

fun <C : Any, P : Any> HttpClientPlugin<C, P>.c(block: C.() -> Unit): P = prepare(block)

fun <C : Any, P : Any> HttpClientPlugin<C, P>.b(plugin: P, scope: HttpClient) = install(plugin, scope)

object w_2 {
    @JvmField val a: AttributeKey<Attributes> = PLUGIN_INSTALLED_LIST
}

object k_2 {
    @JvmField val a: Logger = LoggerFactory.getLogger("io.ktor.client.plugins.defaultTransformers")
}
