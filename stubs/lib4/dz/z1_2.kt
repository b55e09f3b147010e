// Stands for io.ktor.client.statement.HttpStatement (R8 name dz.z1_2), made from a request builder and a client:
// i = execute(), handing on to the real HttpStatement.
package dz

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement

class z1_2(builder: HttpRequestBuilder, client: HttpClient) {
    private val statement = HttpStatement(builder, client)

    /** Sends the request and returns the response with its body read. */
    suspend fun i(): HttpResponse = statement.execute()
}
