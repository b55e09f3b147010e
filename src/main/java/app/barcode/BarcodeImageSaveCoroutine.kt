/*
 * Prepares a barcode photo and uploads it under a random UUID name, returning that name as a
 * Result. The image is decoded, cropped to its center and encoded. It is then sent at premium or
 * standard quality. A refused premium upload triggers a purchase restore and one retry. The local
 * save happens only while the scope is still active.
 */
package app.barcode

import android.graphics.BitmapFactory

import errors.PremiumAccessException

import imagemodels.ImageFile

import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

import qualities.PremiumUploadQuality
import qualities.StandardUploadQuality

suspend fun ImageUploadRepository.saveBarcodeImage(imageFile: ImageFile): Result<String> = coroutineScope {
    val bitmap = BitmapFactory.decodeFile(imageFile.path)!!
    val centerBitmap = imageBlurUtils.cropToCenter(bitmap)
    val image = imageBlurUtils.encode(centerBitmap, imageFile.path)
    val fileName = UUID.randomUUID().toString()
    // Premium status is read once here, so the retry below reuses the same quality.
    val isPro = premiumRepository.getPremiumStatus().isPremium
    val status = if (isPro) PremiumUploadQuality else StandardUploadQuality

    imageUploadDataSource.uploadImage(fileName, image, status)
        // A premium user whose upload was refused gets the purchase restored and one retry.
        .recoverCatching { error ->
            if (error !is PremiumAccessException || !isPro) throw error
            // With no active purchase, the original refusal is rethrown unchanged.
            val purchase = localBillingManager.getActivePurchase() ?: throw error
            premiumRepository.restorePurchase(purchase.productId, purchase.purchaseToken)
            premiumRepository.refreshPremiumStatus()
            imageUploadDataSource.uploadImage(fileName, image, status).getOrThrow()
        }
        .mapCatching { upload ->
            if (isActive) {
                saveUploadedImage(fileName, upload)
            }
            fileName
        }
}
