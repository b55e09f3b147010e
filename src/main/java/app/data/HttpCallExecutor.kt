package app.data

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

/**
 * A prepared call of request on httpClient, under the name the remote sources use: Ktor's
 * HttpStatement (execute() sends it and gives the response).
 */
fun HttpCallExecutor(request: HttpRequestBuilder, httpClient: HttpClient): HttpStatement = HttpStatement(request, httpClient)
