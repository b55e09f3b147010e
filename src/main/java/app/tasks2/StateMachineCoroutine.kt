/*
 * Bundles several background jobs into one suspend function of a CoroutineScope, and the
 * constructor sets a kind code that picks the job. Kinds 0 and 1 each insert one row inside a
 * database transaction. Kind 2 collects one flow from an array into a collector shared by all
 * producers. Kind 3 runs a sync pipeline and publishes its progress. Kind 4 builds the crop screen
 * state, and kind 5, or any other code, runs a block only while a gate admits the current job.
 */
package app.tasks2

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.common.api.internal.t_2
import com.google.firebase.messaging.s_2
import cropmodel.CropAction
import cropmodel.CropImageType
import crop.CropViewModel
import data.CropState
import data.HistoryController
import database.inTransaction
import entities.HistoryEntity
import entities.RecordEntity
import history.HistoryRepository
import image.RecognitionImage
import image.StoredImage
import image.SubmitIngredientsImage
import image.SubmitProductImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import batch.SyncBatch
import folders.PhotoFolder
import mode.ContinueMode
import mode.FinishMode
import records.RecordRepository
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import storage.runTransaction
import sync.SyncManager
import syncstate.SyncCompleted
import syncstate.SyncFailed
import syncstate.SyncInProgress
import tasks.TaskRunner
import text.UiText
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import hd0.m

/**
 * The four value fields are untyped slots whose meaning depends on kind, so each branch casts them
 * and fails with ClassCastException if a constructor stored the wrong types.
 */
class StateMachineCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0: the message goes in target, and the two nullable ints become record fields.
     */
    constructor(message: s_2, first: Int?, second: Int?, index: Int) : this(0, message, first, second, index)

    /**
     * The arguments come in a different order from the primary constructor, and kind is passed
     * through unchanged, so the caller chooses the branch.
     */
    constructor(target: Any?, index: Int, first: Number?, second: Any?, kind: Int) : this(kind, target, first, second, index)

    /**
     * Kind 3 keeps the manager in first and the query in second, with no target.
     */
    constructor(manager: SyncManager, query: String) : this(3, null, manager, query, 0)

    /**
     * Kind 5 keeps the runner in first, the block in second and the gate slot in index.
     */
    constructor(runner: TaskRunner, index: Int, block: suspend () -> Unit) : this(5, null, runner, block, index)

    /**
     * Kind 4 uses only second, which holds the view model.
     */
    constructor(viewModel: CropViewModel) : this(4, null, null, viewModel, 0)

    /**
     * Only kinds 3 and 5 use the scope, for cancellation checks and to find the current Job.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> invokeFirst()
            1 -> invokeSecond()
            2 -> invokeThird()
            3 -> invokeFourth(scope)
            4 -> invokeFifth()
            else -> invokeSixth(scope)
        }
    }

    private suspend fun invokeFirst() {
        val repository = (target as s_2).d as RecordRepository
        // The id is always 0L, and index fills the last field.
        val entity = RecordEntity(0L, first as Int?, second as Int?, index)
        val localSource = repository.localSource
        runTransaction(localSource.database) { localSource.insert(entity) }
    }

    private suspend fun invokeSecond() {
        val repository = (target as HistoryController).repository as HistoryRepository
        // Here index is the first field of the entity, unlike the record in kind 0.
        val entity = HistoryEntity(index, first as Int?, second as Int?)
        val localSource = repository.localSource
        inTransaction(localSource.database) { localSource.insert(entity) }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeThird() {
        // Each producer decrements the shared counter once in finally, so a collection that fails
        // or is cancelled still counts down. If the counter starts at 3 for three producers, only
        // the third to finish sees 0.
        val counter = first as AtomicInteger
        val collector = second as hd0.j_2
        try {
            (target as Array<Flow<*>>)[index].collect(jd0.n_2(collector, index, 0))
        } finally {
            // The last finished producer closes the shared collector.
            if (counter.decrementAndGet() == 0) {
                collector.m(null)
            }
        }
    }

    private suspend fun invokeFourth(scope: CoroutineScope) {
        val query = second as String
        val manager = first as SyncManager
        val store = manager.store
        val localSource = manager.localSource
        val state = manager.state
        // Progress is published before any work runs, so observers see it even if prepare fails at
        // once.
        state.update { SyncInProgress(query) }

        // Each mapCatching step runs only if every earlier step succeeded. The first exception
        // turns the Result into a failure and skips the rest, including a failed getOrThrow and
        // the !! on a null payload.
        localSource.prepare()
            .mapCatching { (manager.api as DefaultSyncApi).fetch(query).getOrThrow() }
            .mapCatching { it.payload }
            .mapCatching { payload ->
                val id = payload!!.id
                withContext(store.dispatcher) { store.countFor(id) }
            }
            .mapCatching { count ->
                val items = localSource.load(count).getOrThrow()
                SyncBatch(count, items)
            }
            .mapCatching { batch ->
                withContext(store.dispatcher) { store.save(batch) }
            }
            .onSuccess {
                // ensureActive throws if the scope was cancelled, so no final state is written
                // after cancellation.
                scope.ensureActive()
                state.update { SyncCompleted(query) }
            }
            .onFailure { error ->
                scope.ensureActive()
                // A cancellation caught by the chain is not reported as a failure, so the state
                // stays SyncInProgress.
                if (error !is CancellationException) {
                    state.update { SyncFailed(error) }
                }
            }
    }

    private suspend fun invokeFifth() {
        val viewModel = second as CropViewModel
        val source = viewModel.source
        val imageLoader = viewModel.imageLoader

        // A recognition image is first copied from its URI into the capture folder. A stored image
        // is used only if its file exists, and any other source throws.
        val file: File? = when (source) {
            is RecognitionImage -> {
                val uri = Uri.parse(source.uri)
                val fileStore = imageLoader.fileStore
                val folder = PhotoFolder.CAPTURE_IDENTIFICATION_PHOTOS
                val uriString = uri.toString()
                withContext(fileStore.dispatcher) { fileStore.copyToFolder(folder, uriString) }
            }
            is StoredImage -> File(source.path).takeIf { it.exists() }
            else -> throw NoWhenBranchMatchedException()
        }
        // Without a file the method returns without setting any crop state.
        if (file == null) {
            return
        }

        val path = file.path
        val bitmap: Bitmap = withContext(imageLoader.dispatcher) { imageLoader.decodeBitmap(path) }
        val image = bitmap.asImageBitmap()

        val isRecognition = source is RecognitionImage
        val titleRes = when {
            isRecognition -> R.string.crop_image_recognition_toolbar
            source is SubmitProductImage -> R.string.crop_image_submit_product_toolbar
            source is SubmitIngredientsImage -> R.string.submit_product_ingredients_toolbar
            else -> throw NoWhenBranchMatchedException()
        }
        // Submit product images get no information text.
        val information = when {
            isRecognition -> UiText(R.string.crop_information_label)
            source is SubmitIngredientsImage -> UiText(R.string.submit_product_ingredients_crop_information)
            else -> null
        }

        // The current mode chooses both the button label and the action the button triggers.
        val mode = viewModel.modeProvider.currentMode()
        val pair = when (mode) {
            ContinueMode -> Pair(UiText(R.string.image_crop_continue), CropAction.CONTINUE)
            FinishMode -> Pair(
                UiText(R.string.submit_product_ingredients_crop_confirmation_yes_button),
                CropAction.FINISH
            )
            else -> throw NoWhenBranchMatchedException()
        }
        val buttonText = pair.first
        val action = pair.second

        // The source is read again from the view model, and both submit kinds share one image
        // type.
        val imageType = when (viewModel.source) {
            is RecognitionImage -> CropImageType.RECOGNITION_IMAGE
            is SubmitIngredientsImage, is SubmitProductImage -> CropImageType.SUBMIT_PRODUCT_IMAGE
            else -> throw NoWhenBranchMatchedException()
        }

        viewModel.setState(CropState(titleRes, buttonText, action, imageType, image, viewModel, information))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSixth(scope: CoroutineScope) {
        val gate = (first as TaskRunner).gate as t_2
        // The scope must carry a Job, because the gate is keyed by it.
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
        // Runs the block only when the gate admits this job, and always releases it afterwards.
        if (!gate.c(index, job)) {
            // A refused job returns without running the block and without releasing the gate.
            return
        }
        try {
            (second as suspend () -> Unit).invoke()
        } finally {
            // The release runs in finally, so a block that throws or is cancelled still frees the
            // gate for this job.
            gate.b(job)
        }
    }
}
