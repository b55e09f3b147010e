package app.tasks2

import amplitude.identity.BarcodeUploader
import app.bridge2.TaggedDelegate
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dispatcher and both brand sources; it has no behaviour of its own.
 */
class BrandRepository(
    val ioDispatcher: CoroutineDispatcher,
    val brandLocalDataSource: TaggedDelegate,
    val brandRemoteDataSource: BarcodeUploader,
)
