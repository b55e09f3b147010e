package http.status

import io.ktor.http.HttpStatusCode

/**
 * The status that app.tasks2.SuspendMapper kind 11 tests a Ktor response for: the "is unauthorized response"
 * check of Ktor's auth plugin (401).
 */
object HttpStatus {
    @JvmField
    val expected: HttpStatusCode = HttpStatusCode.Unauthorized
}
