/*
 * Reports a missing-label mistake for a barcode: on the given IO dispatcher it turns the image
 * URLs into serializable images, then sends them with the barcode and label name through the
 * remote data source.
 */
package app.tasks2

import imageutil.ImageUtils
import app.velrovio.MistakeReporter
import app.velrovio.remote.VelroVioRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VelroVioRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val velroVioRemoteDataSource: VelroVioRemoteDataSource,
    private val imageCropUtils: ImageUtils,
) : MistakeReporter {

    override suspend fun velroVio(barcode: String, missingLabelName: String, missingLabelBitmaps: List<String>) = withContext(ioDispatcher) {
        val serializableImages = imageCropUtils.getSerializableImages(
            urls = missingLabelBitmaps,
        )
        // The converted images are passed as one single element of missingLabelFiles.
        velroVioRemoteDataSource.velroVio(
            barcode = barcode,
            missingLabelName = missingLabelName,
            missingLabelFiles = listOf(serializableImages),
        )
    }
}
