package http.client

/** Ktor's client response under the name app.tasks2.SuspendMapper (kinds 11 and 19) uses: the real class. */
typealias HttpResponse = io.ktor.client.statement.HttpResponse
