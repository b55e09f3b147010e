// Stands for io.ktor.client.request.HttpRequestKt (R8 name s80.e_2): a is url(urlString) on a request
// builder, handing on to the real function.
package s80

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

object e_2 {
    @JvmStatic
    fun a(builder: HttpRequestBuilder, urlString: String) = builder.url(urlString)
}
