// R8 short names of Ktor's HttpTimeout (io.ktor.client.plugins): p0_2 stands for the HttpTimeout.kt file class
// merged with the plugin (b = the HttpTimeout plugin, a = SocketTimeoutException(request, cause)); n0_2 for
// HttpTimeout.HttpTimeoutCapabilityConfiguration, whose connectTimeoutMillis is named b.
package m80

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData

typealias n0_2 = HttpTimeout.HttpTimeoutCapabilityConfiguration

val HttpTimeout.HttpTimeoutCapabilityConfiguration.b: Long? get() = connectTimeoutMillis

object p0_2 {
    @JvmField
    val b: HttpTimeout.Plugin = HttpTimeout

    @JvmStatic
    fun a(request: HttpRequestData, cause: Throwable?): Throwable = SocketTimeoutException(request, cause)
}
