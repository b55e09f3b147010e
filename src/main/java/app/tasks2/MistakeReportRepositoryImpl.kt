package app.tasks2

import app.mistake.VelroVioDataRequest
import app.network3.ApiService
import files.UploadImage
import repository.ReportMistakeRepository

/**
 * The report-a-mistake repository of VelroVioWorker: sends the user's message, signed with the user's name and
 * e-mail, and the picked image as one report-mistake form (ApiService.velroVio). The worker's input names no
 * product, so the form's product_id is left empty.
 */
class MistakeReportRepositoryImpl(private val apiService: ApiService) : ReportMistakeRepository {
    override suspend fun velroVio(userEmail: String, userName: String, userMessage: String, image: UploadImage): Result<Unit> =
        apiService.velroVio(VelroVioDataRequest(productId = "", description = "$userMessage\n$userName <$userEmail>"), listOf(image))
}
