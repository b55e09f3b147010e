package app.scan

import android.graphics.Bitmap

suspend fun ScanViewModel.scanPage(bitmap: Bitmap) {
    // Nothing to publish when the bitmap yields no result
    val pageUrl = imageRepository.decode(bitmap)
        ?: return
    brandName.emit(pageUrl)
    // Logged only after a decoded result has been emitted.
    analyticsRepository.logCalendarImported()
}

suspend fun ScanViewModel.scanBitmap(bitmap: Bitmap) {
    processBitmap(bitmap)
}
