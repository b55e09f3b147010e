package repository

import files.UploadImage

/** Sends a "report a mistake" form (the VelroVio report) with its image to the backend. */
interface ReportMistakeRepository {
    suspend fun velroVio(userEmail: String, userName: String, userMessage: String, image: UploadImage): Result<Unit>
}
