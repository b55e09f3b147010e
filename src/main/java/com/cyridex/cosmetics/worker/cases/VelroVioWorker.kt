/*
 * Reads four required strings from the work input and turns the image URL into a temp file. It
 * then sends the file with the user's email, name and message through velroVio on the I/O
 * dispatcher. A missing input or a failed send ends the work as failure without a retry.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import files.ImageFileManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ReportMistakeRepository

class VelroVioWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val velroVioRepository: ReportMistakeRepository,
    private val imageFileManager: ImageFileManager,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // Each key must be present as a string. The first missing one returns failure at once,
        // before the image is fetched or any file is created.
        val userEmail = inputData.getString("user_email") ?: return@withContext Result.failure()
        val userName = inputData.getString("user_name") ?: return@withContext Result.failure()
        val userMessage =
            inputData.getString("user_message") ?: return@withContext Result.failure()
        val imageUrl = inputData.getString("image_url") ?: return@withContext Result.failure()

        // The image at imageUrl becomes a temp file tagged "velroVio" and is sent as upload
        // data.
        val imageFile = imageFileManager.tempFileFromUrl(imageUrl, "velroVio")
        val uploadImage = imageFile.asUploadData()

        velroVioRepository.velroVio(
            userEmail = userEmail,
            userName = userName,
            userMessage = userMessage,
            image = uploadImage,
        ).fold(
            onSuccess = {
                Result.success()
            },
            onFailure = {
                Result.failure()
            },
        )
    }
}
