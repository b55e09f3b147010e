/*
 * Converts an ImageRect to a RectF and stores it as the analyzer's preview or fallback rectangle,
 * replacing the previous value.
 */
package app.barcode

import converters.toRectF

import imagemodels.ImageRect

suspend fun BarcodeRepository.updateImageRect(imageRect: ImageRect) {
    barcodeImageAnalyzerUtils.previewImageRect.value = imageRect.toRectF()
}

suspend fun BarcodeRepository.updateImageRectFallback(imageRect: ImageRect) {
    barcodeImageAnalyzerUtils.fallbackImageRect.value = imageRect.toRectF()
}
