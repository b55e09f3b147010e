package app.network3

import app.mistake.VelroVioDataRequest
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/** A file of a report-mistake upload (ApiService.velroVio): the app's upload image (name, bytes, content type). */
typealias HttpFile = files.UploadImage

/**
 * The parts of a report-mistake form (mobile/v0.2/report-mistake/): the report's product_id and description
 * fields, then each file as a "files" part with its content type and file name.
 */
fun FormBuilder.appendReport(data: VelroVioDataRequest, files: List<HttpFile>) {
    append("product_id", data.productId)
    append("description", data.description)
    files.forEach { file ->
        append(
            "files",
            file.bytes,
            Headers.build {
                append(HttpHeaders.ContentType, file.contentType)
                append(HttpHeaders.ContentDisposition, "filename=\"${file.fileName}\"")
            },
        )
    }
}
