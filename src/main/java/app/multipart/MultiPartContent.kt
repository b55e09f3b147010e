package app.multipart

/** Ktor's multipart form body (the parts of a report-mistake upload) under the name ApiService uses. */
typealias MultiPartContent = io.ktor.client.request.forms.MultiPartFormDataContent
