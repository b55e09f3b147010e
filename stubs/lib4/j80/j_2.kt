package j80

import io.ktor.http.HttpHeaders

/** Stands for Ktor's DATE_HEADERS (R8 name j80.j_2.a): the headers whose values are sent one at a time instead of joined. */
object j_2 {
    @JvmField val a: Set<String> = setOf(
        HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince,
    )
}
