// R8 short names of Ktor 2 client response members (package x80 beside HttpShortNames.kt): HttpResponse.b = call,
// HttpClientCall.a = body(TypeInfo); each hands on to the real member.
package x80

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

/** HttpResponse.call. */
fun HttpResponse.b(): HttpClientCall = call

/** HttpClientCall.body(info): the body decoded as the given type. */
suspend fun HttpClientCall.a(info: TypeInfo): Any = body(info)
