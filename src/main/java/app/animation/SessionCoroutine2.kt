/*
 * Runs one of five suspendable jobs, chosen by `$classType`: a gesture job (0), compressing images
 * and uploading a product (1), submitting a form while switching the loading flag on and off (2),
 * a barcode lookup that posts Scanning, Searching, Found, NotFound or Failed states (3), and
 * logging a session start event (4). Each body is a resumable state machine. Before a suspending
 * call it stores the locals it still needs in value0–value5, moves label to the next step and
 * returns COROUTINE_SUSPENDED if the callee suspended. On resume, invokeSuspend reads label,
 * restores those locals and continues. invoke runs a fresh copy built by create from the captured
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.animation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.api.ProductApi
import app.api.request.ProductRequest
import app.api.response.ProductResponse
import app.error.AppException
import app.errors.ImageReadException
import app.error.NotFoundException
import app.preferences.model.Preferences
import app.product.update.DefaultRating
import product3.DefaultStatus
import app.product.update.Product
import app.product.update.ProductForSubmitHolder
import app.product.update.ProductVariantInfo
import app.product.update.RemoteSource
import app.barcode3.BarcodeScanViewModel
import app.scan.data.ScanCoroutine
import app.scan.model.ScanResult
import app.scan.state.Failed
import app.scan.state.Found
import app.scan.state.NotFound
import app.scan.state.ScanState
import app.scan.state.Scanning
import app.scan.state.Searching
import app.submission.SubmissionViewModel
import app.submission.form.SubmissionForm
import app.submission.mapper.toRequest
import app.tasks2.ProductSyncRepository
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Several suspend lambdas sharing one class; `$classType` selects the body that runs.
 */
class SessionCoroutine2 :
    SuspendLambda,
    Function2<fd0.g0_2, Continuation<Any?>, Any?> {
    /**
     * Resume point of the running body, where 0 means not yet started. A value the current body
     * does not handle throws the "resume before invoke" IllegalStateException.
     */
    var label: Int = 0
    /**
     * Spill slots shared by all bodies; what each one holds depends on `$classType` and label. In
     * the scan body, value0 holds the scan id from label 3 through 5. In the product body, it
     * holds the main image bytes until the upload call.
     */
    var value0: Any? = null
    /**
     * Picks both the body invokeSuspend runs and the constructor create calls; it cannot change
     * after construction.
     */
    val `$classType`: Int
    var value1: Any? = null
    var value2: Any? = null
    var value3: Any? = null
    var value4: Any? = null
    var value5: Any? = null
    /**
     * Captured arguments that create hands unchanged to each new instance. Unlike value0–value5, a
     * running body never overwrites them.
     */
    val capture0: Any?
    val capture1: Any?

    constructor(
        `$forumProductInfo`: GestureNode,
        `$imagePath`: b3.l0_2,
        `$productForm`: GestureFilter,
        `$repository`: GestureAxis,
        `$token`: GestureHandler,
        `$productId`: GestureHandler,
        `$productSyncRepository`: GestureVelocity,
        `$completion`: Continuation<Any?>?,
    ) : super(2, `$completion`) {
        // The scope is not set here; create puts it in value0 afterwards, which is where the
        // gesture body reads it on every entry.
        `$classType` = 0
        value1 = `$forumProductInfo`
        value2 = `$imagePath`
        value3 = `$productForm`
        value4 = `$repository`
        value5 = `$token`
        this.capture0 = `$productId`
        this.capture1 = `$productSyncRepository`
    }

    /**
     * Only value5 and the two capture slots are filled. The body reads the repository from value5
     * on every entry and reuses value0–value4 for spills.
     */
    constructor(
        `$product`: ProductSyncRepository,
        `$productForSubmit`: ProductForSubmitHolder,
        `$imagePath`: kotlin.String,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        `$classType` = 1
        value5 = `$product`
        this.capture0 = `$productForSubmit`
        this.capture1 = `$imagePath`
    }

    /**
     * Used by create for the scan job, with the view model and scan result as captures, and for
     * the session job, with the values its body calls publisher and session details.
     */
    constructor(
        `$onCancelEvent`: Any?,
        `$newClick`: Any?,
        completion: Continuation<Any?>?,
        classId: Int,
    ) : super(2, completion) {
        // classId is stored as given. invokeSuspend runs the scan body for 3 and the session body
        // for any value other than 0–3.
        `$classType` = classId
        this.capture0 = `$onCancelEvent`
        this.capture1 = `$newClick`
    }

    /**
     * value3 must keep the view model for the whole run, because every resume reads it first. The
     * body only overwrites value0–value2.
     */
    constructor(
        viewModel: SubmissionViewModel,
        onStart: () -> Unit,
        form: SubmissionForm,
        onSuccess: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        `$classType` = 2
        value3 = viewModel
        value4 = onStart
        value5 = form
        this.capture0 = onSuccess
        this.capture1 = onFailure
    }

    /**
     * Every branch returns either COROUTINE_SUSPENDED, in which case it is later re-entered here
     * with the callee's result, or its final value.
     */
    public override fun invokeSuspend(`result`: Result<Any?>): Any? {
        when (`$classType`) {
            // Gesture body, with two steps. Label 0 starts the call to na0.h0_2.h. Label 1 is the
            // resume after that call, and only rethrows a failure carried in result.
            0 -> {
                val node = value1 as GestureNode
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: fd0.g0_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = value0 as fd0.g0_2
                } else {
                    result.throwOnFailure()
                    scope = value0 as fd0.g0_2
                }
                try {
                    if (state != 0) {
                        result.throwOnFailure()
                    } else {
                        val gestureState = node.gestureState
                        val pointerScope = value2 as b3.l0_2
                        val filter = value3 as GestureFilter
                        val axis = value4 as GestureAxis
                        val startHandler = value5 as GestureHandler
                        val stopHandler = capture0 as GestureHandler
                        val velocity = capture1 as GestureVelocity
                        // The scope is kept in value0 and label moves to 1 before the call, so a
                        // resume finds the scope and takes the resume path.
                        value0 = scope
                        label = 1
                        GestureDefaults.threshold
                        val distance = ga0.j0_2()
                        val outcome = na0.h0_2.h(
                            pointerScope,
                            GestureCoroutine(stopHandler, distance, gestureState, filter, velocity, startHandler, axis, null),
                            this,
                        )
                        // Only checks whether the call returned COROUTINE_SUSPENDED; any other
                        // return value is dropped.
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                    // On cancellation, a non-null eventChannel on the node is handed
                    // GestureCancelled before deciding whether to rethrow.
                    val eventChannel = node.eventChannel
                    if (eventChannel != null) {
                        eventChannel.h(GestureCancelled)
                    }
                    // The CancellationException is rethrown only when d0.p_2.Z(scope) is false.
                    // Otherwise the body absorbs it and completes with Unit.
                    if (!d0.p_2.Z(scope)) {
                        throw e
                    }
                }
                return Unit
            }

            // Product upload body, with three steps. Label 0 reads and compresses the images and
            // loads preferences, label 1 resumes after that load, and label 2 resumes after
            // submitProduct. It returns a Result wrapping either a Product or the failure.
            1 -> {
                var productForSubmit = capture0 as ProductForSubmitHolder
                val repository = value5 as ProductSyncRepository
                val imageCompressor = repository.imageCompressor
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var response: Any?
                if (state == 0 || state == 1) {
                    val api: ProductApi
                    val images: Map<String, ByteArray>
                    val imageBytes: ByteArray
                    val productId: String
                    val preferences: Any?
                    if (state == 0) {
                        result.throwOnFailure()
                        // BitmapFactory.decodeFile returns null for a missing or undecodable file.
                        // That, or a compressor returning null, ends the job with a failed Result
                        // of ImageReadException before the API is used.
                        val imagePath = productForSubmit.imagePath
                        val bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath)
                        val mainBytes = if (bitmap == null) null else imageCompressor.compress(bitmap, imagePath)
                        if (mainBytes == null) {
                            return Result.failure<Any?>(ImageReadException())
                        }
                        imageBytes = mainBytes
                        // Each extra image is keyed by its key's name and compressed the same way.
                        // One unreadable image makes the whole job return the ImageReadException
                        // failure from inside the lambda. If two keys share a name, mapKeys keeps
                        // the last one.
                        images = productForSubmit.images.mapKeys { it.key.name }.mapValues { entry ->
                            val path = entry.value.path
                            val imageBitmap: Bitmap? = BitmapFactory.decodeFile(path)
                            val bytes = if (imageBitmap == null) null else imageCompressor.compress(imageBitmap, path)
                            bytes ?: return Result.failure<Any?>(ImageReadException())
                        }
                        api = repository.api
                        productId = capture1 as String
                        val preferencesStore = repository.preferencesStore
                        // Everything needed after the preferences load is spilled here, because
                        // the locals are lost if load suspends.
                        value0 = imageBytes
                        value1 = images
                        value2 = api
                        value3 = productId
                        value4 = productForSubmit
                        label = 1
                        preferences = preferencesStore.load(this)
                        if (preferences === suspended) {
                            return suspended
                        }
                    } else {
                        // Resume from label 1 restores the spilled values and takes the loaded
                        // preferences from result.
                        productForSubmit = value4 as ProductForSubmitHolder
                        productId = value3 as String
                        api = value2 as ProductApi
                        val restoredImages = value1 as Map<String, ByteArray>
                        imageBytes = value0 as ByteArray
                        result.throwOnFailure()
                        images = restoredImages
                        preferences = result.value
                    }
                    // The last request argument depends only on Preferences.enabled: 10 when true,
                    // 0 otherwise. Image labels are keyed by the same names as the image byte map,
                    // so each label lines up with its bytes.
                    val enabled = (preferences as Preferences).enabled
                    val request = ProductRequest(
                        productForSubmit.code,
                        productForSubmit.name,
                        productForSubmit.brand,
                        productForSubmit.category.id,
                        productForSubmit.images.mapKeys { it.key.name }.mapValues { it.value.label },
                        if (enabled) 10 else 0,
                    )
                    // The spill slots are cleared before the upload, so this instance no longer
                    // holds the image bytes or the API object while submitProduct is pending; they
                    // travel as call arguments instead.
                    value0 = null
                    value1 = null
                    value2 = null
                    value3 = null
                    value4 = null
                    label = 2
                    response = api.submitProduct(productId, request, imageBytes, images, this)
                    if (response === suspended) {
                        return suspended
                    }
                } else {
                    // result carries a Result here, and it is unwrapped. A failure stays a
                    // Result.Failure, and a success becomes the raw response.
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = (result.value as Result<Any?>).value
                }
                // A failed response passes to the returned Result unchanged; only a success is
                // mapped to a Product.
                if (response !is Result.Failure) {
                    val productResponse = response as ProductResponse
                    // Only the first variant is kept, and an empty list gives
                    // ProductVariantInfo(null, null). A null name or brand becomes an empty
                    // string, and the product is built with RemoteSource, false, DefaultStatus and
                    // DefaultRating.
                    val variantInfo = if (!productResponse.variants.isEmpty()) {
                        val variant = productResponse.variants.first()
                        ProductVariantInfo(variant.id, variant.name)
                    } else {
                        ProductVariantInfo(null, null)
                    }
                    val id = productResponse.id
                    val name = productResponse.name ?: ""
                    val tags = k90.a_2.T(productResponse.tags)
                    val brand = productResponse.brand ?: ""
                    response = Product(
                        id,
                        name,
                        brand,
                        variantInfo,
                        RemoteSource,
                        false,
                        DefaultStatus,
                        DefaultRating,
                        null,
                        tags,
                        null,
                        null,
                    )
                }
                // Wraps either the Product or the Failure object, so the caller gets a success or
                // the original exception.
                return Result<Any?>(response)
            }

            // Form submission body. Label 0 checks readiness and hands a loading state to
            // mutableState, label 1 resumes after that, and label 2 after repository.submit. Label
            // 3 resumes after loading is cleared on success, and label 4 after it is cleared on
            // failure.
            2 -> {
                val viewModel = value3 as SubmissionViewModel
                val stateFlow = viewModel.mutableState
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val submitOutcome: Any?
                when (state) {
                    0, 1, 2 -> {
                        if (state == 2) {
                            result.throwOnFailure()
                            submitOutcome = (result.value as Result<Any?>).value
                        } else {
                            if (state == 0) {
                                result.throwOnFailure()
                                // Ends at once, without calling onStart or submit, when the state
                                // is not ready or a submission is already loading. For example,
                                // isReady true with isLoading true returns Unit here, so
                                // overlapping calls cause only one submit.
                                if (!viewModel.state.isReady || viewModel.state.isLoading) {
                                    return Unit
                                }
                                (value4 as () -> Unit).invoke()
                                val loadingState = viewModel.state.copy(isLoading = true)
                                label = 1
                                stateFlow.n(null, loadingState)
                                if (Unit === suspended) {
                                    return suspended
                                }
                            } else {
                                result.throwOnFailure()
                            }
                            val repository = viewModel.repository
                            val id = viewModel.state.id
                            val request = (value5 as SubmissionForm).toRequest()
                            label = 2
                            // submit returns a Result; a resume at label 2 unwraps it from result
                            // the same way.
                            submitOutcome = repository.submit(id, request, this)
                            if (submitOutcome === suspended) {
                                return suspended
                            }
                        }
                        val onSuccess = capture0 as (String) -> Unit
                        // On success, the isLoading false copy goes to mutableState first.
                        // onSuccess then gets the id read from the view model after that. The
                        // outcome, view model and callback are spilled so that a resume at label 3
                        // can make the same call.
                        if (submitOutcome !is Result.Failure) {
                            val idleState = viewModel.state.copy(isLoading = false)
                            value0 = submitOutcome
                            value1 = viewModel
                            value2 = onSuccess
                            label = 3
                            stateFlow.n(null, idleState)
                            if (Unit === suspended) {
                                return suspended
                            }
                            onSuccess(viewModel.state.id)
                        }
                    }

                    // Resume after loading is cleared on success. It calls onSuccess, then falls
                    // through to the failure check below, which finds no error and returns.
                    3 -> {
                        val onSuccess = value2 as (String) -> Unit
                        val restoredViewModel = value1 as SubmissionViewModel
                        submitOutcome = value0
                        result.throwOnFailure()
                        onSuccess(restoredViewModel.state.id)
                    }

                    // Resume after loading is cleared on failure; only the failure callback is
                    // left to run.
                    4 -> {
                        val error = value2 as Throwable
                        val onFailure = value1 as (Throwable) -> Unit
                        result.throwOnFailure()
                        onFailure(error)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Also reached after a success, where exceptionOrNull is null, so only a failed
                // submit clears loading and calls onFailure. For example, submit failing with an
                // IOException gives isLoading false, then onFailure(IOException).
                val onFailure = capture1 as (Throwable) -> Unit
                val error = Result<Any?>(submitOutcome).exceptionOrNull()
                if (error != null) {
                    val idleState = viewModel.state.copy(isLoading = false)
                    value0 = submitOutcome
                    value1 = onFailure
                    value2 = error
                    label = 4
                    stateFlow.n(null, idleState)
                    if (Unit === suspended) {
                        return suspended
                    }
                    onFailure(error)
                }
                return Unit
            }

            // Scan body, and its labels mark the steps done. Label 1 follows Scanning, 2 follows
            // Searching, 3 follows findProduct, 4 the ScanCoroutine job, 5 the ProductCoroutine
            // job, 6 Found and 7 the failure state. The when restores the locals for the label and
            // sets resumeAt. The guarded blocks after it run only the steps from that point on.
            // For example, resuming at label 3 with a successful lookup skips Scanning, Searching
            // and the lookup, then continues with the ScanCoroutine job.
            3 -> {
                val input = capture1 as ScanResult
                var viewModel = capture0 as BarcodeScanViewModel
                val scanRepository = viewModel.scanRepository
                val suspended = COROUTINE_SUSPENDED
                var lookupResult: Any? = null
                lateinit var scope: fd0.g0_2
                lateinit var scanId: String
                lateinit var scanInput: ScanResult
                lateinit var scanViewModel: BarcodeScanViewModel
                var product: Product? = null
                // step of the scan flow the body continues from
                val resumeAt: Int
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // create put the scope in value5. It is written back to value5 before each
                        // suspension, because every resume reads it from there.
                        scope = value5 as fd0.g0_2
                        na0.h0_2.N(me0.a_2.a, "SCAN")
                        ProductApi.log()
                        value5 = scope
                        label = 1
                        if (viewModel.updateState(Scanning) === suspended) {
                            return suspended
                        }
                        resumeAt = 1
                    }

                    1 -> {
                        scope = value5 as fd0.g0_2
                        result.throwOnFailure()
                        resumeAt = 1
                    }

                    2 -> {
                        scope = value5 as fd0.g0_2
                        result.throwOnFailure()
                        resumeAt = 2
                    }

                    3 -> {
                        scanId = value0 as String
                        scope = value5 as fd0.g0_2
                        result.throwOnFailure()
                        lookupResult = (result.value as Result<Any?>).value
                        resumeAt = 3
                    }

                    4 -> {
                        product = value4 as Product?
                        scanInput = value3 as ScanResult
                        scanViewModel = value2 as BarcodeScanViewModel
                        lookupResult = value1
                        scanId = value0 as String
                        scope = value5 as fd0.g0_2
                        result.throwOnFailure()
                        resumeAt = 4
                    }

                    5 -> {
                        scanInput = value3 as ScanResult
                        scanViewModel = value2 as BarcodeScanViewModel
                        lookupResult = value1
                        scanId = value0 as String
                        scope = value5 as fd0.g0_2
                        result.throwOnFailure()
                        resumeAt = 5
                    }

                    6 -> {
                        lookupResult = value0
                        scope = value5 as fd0.g0_2
                        result.throwOnFailure()
                        resumeAt = 6
                    }

                    // The last failure step: after the failed state has been posted, it clears
                    // activeScan and ends.
                    7 -> {
                        viewModel = value0 as BarcodeScanViewModel
                        result.throwOnFailure()
                        viewModel.activeScan.set(null)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (resumeAt <= 1) {
                    value5 = scope
                    label = 2
                    if (viewModel.updateState(Searching) === suspended) {
                        return suspended
                    }
                }
                if (resumeAt <= 2) {
                    // A new random scan id is made per run and spilled to value0. Later resumes
                    // therefore reuse the same id for the ScanCoroutine and ProductCoroutine jobs
                    // and for Found.
                    scanId = UUID.randomUUID().toString()
                    value5 = scope
                    value0 = scanId
                    label = 3
                    lookupResult = scanRepository.findProduct(input, this)
                    if (lookupResult === suspended) {
                        return suspended
                    }
                }
                var lookupFailed = false
                if (resumeAt <= 3) {
                    // A failed lookup skips saving, syncing and Found and goes straight to the
                    // error mapping. lookupFailed stays false for any resume past label 3, because
                    // those labels are only reached after a successful lookup.
                    if (lookupResult is Result.Failure) {
                        lookupFailed = true
                    } else {
                        product = lookupResult as Product?
                        d0.p_2.I(scope)
                        value5 = scope
                        value0 = scanId
                        value1 = lookupResult
                        value2 = viewModel
                        value3 = input
                        value4 = product
                        label = 4
                        // A ScanCoroutine built from the repository and scan id is passed with the
                        // repository's dispatcher to a20.a_2.R. Its return value is used only to
                        // detect suspension.
                        val saved = a20.a_2.R(scanRepository.dispatcher, ScanCoroutine(scanRepository, scanId, null, 1), this)
                        if ((if (saved !== suspended) Unit else saved) === suspended) {
                            return suspended
                        }
                        // On the straight path, scanInput and scanViewModel are set here. On a
                        // resume at label 4 or 5 they come from the spill slots instead.
                        scanInput = input
                        scanViewModel = viewModel
                    }
                }
                if (!lookupFailed) {
                    if (resumeAt <= 4) {
                        // A null product skips the ProductCoroutine job. value4 is nulled before
                        // that job, so a resume at label 5 restores no product and does not run it
                        // again.
                        if (product != null) {
                            val productRepository = scanViewModel.productRepository
                            value5 = scope
                            value0 = scanId
                            value1 = lookupResult
                            value2 = scanViewModel
                            value3 = scanInput
                            value4 = null
                            label = 5
                            val syncRepository = productRepository as ProductSyncRepository
                            val synced = a20.a_2.R(
                                syncRepository.dispatcher,
                                ProductCoroutine(syncRepository, product, scanId, null, 15),
                                this,
                            )
                            if ((if (synced !== suspended) Unit else synced) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Found carries the scan id and the scan input's barcode. After it is posted,
                    // only the lookup result stays spilled, in value0, for the final check at
                    // label 6.
                    if (resumeAt <= 5) {
                        na0.h0_2.N(me0.a_2.a, "SCAN")
                        Objects.toString(scanInput)
                        ProductApi.log()
                        val found = Found(scanId, scanInput.barcode)
                        value5 = scope
                        value0 = lookupResult
                        value1 = null
                        value2 = null
                        value3 = null
                        value4 = null
                        label = 6
                        if (scanViewModel.updateState(found) === suspended) {
                            return suspended
                        }
                    }
                }
                // A successful lookup has no exception, so the job ends here after Found, without
                // touching activeScan.
                val error = Result<Any?>(lookupResult).exceptionOrNull() ?: return Unit
                d0.p_2.I(scope)
                // NotFoundException becomes NotFound with the original scan input. Every other
                // exception, AppException or not, becomes Failed with that exception.
                val failedState: ScanState = if (error is AppException) {
                    if (error is NotFoundException) {
                        NotFound(input)
                    } else {
                        Failed(error)
                    }
                } else {
                    Failed(error)
                }
                na0.h0_2.N(me0.a_2.a, "SCAN")
                failedState.toString()
                ProductApi.log()
                // The view model is spilled so that a resume at label 7 can still clear
                // activeScan.
                value5 = lookupResult
                value0 = viewModel
                label = 7
                if (viewModel.updateState(failedState) === suspended) {
                    return suspended
                }
                viewModel.activeScan.set(null)
                return Unit
            }

            else -> {
                // Session start body, taken for any `$classType` outside 0–3. Label 1 resumes
                // after r60.e0_2.a, label 2 after r60.p_2.c.a, and label 3 after dependencies.b
                // delivers the subscriber map.
                var publisher = capture0 as r60.e0_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val installationId: r60.p_2
                val sessionEvents: r60.b0_2
                val sessionDetails: r60.z_2
                val sessionsSettings: t60.g_2
                val firebaseApp: s40.g_2
                val subscribers: Any?
                if (state == 3) {
                    sessionsSettings = value5 as t60.g_2
                    sessionDetails = value4 as r60.z_2
                    firebaseApp = value3 as s40.g_2
                    sessionEvents = value2 as r60.b0_2
                    publisher = value1 as r60.e0_2
                    installationId = value0 as r60.p_2
                    result.throwOnFailure()
                    subscribers = result.value
                } else {
                    val installationOutcome: Any?
                    if (state == 0 || state == 1) {
                        val shouldLog: Any?
                        if (state == 0) {
                            result.throwOnFailure()
                            label = 1
                            shouldLog = r60.e0_2.a(publisher, this)
                            if (shouldLog === suspended) {
                                return suspended
                            }
                        } else {
                            result.throwOnFailure()
                            shouldLog = result.value
                        }
                        // A false result ends the job with Unit before anything else is read or
                        // logged.
                        if (!(shouldLog as Boolean)) {
                            return Unit
                        }
                        val installations = publisher.b
                        label = 2
                        installationOutcome = r60.p_2.c.a(installations, this)
                        if (installationOutcome === suspended) {
                            return suspended
                        }
                    } else if (state == 2) {
                        result.throwOnFailure()
                        installationOutcome = result.value
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    installationId = installationOutcome as r60.p_2
                    sessionEvents = r60.b0_2.a
                    firebaseApp = publisher.a
                    sessionDetails = capture1 as r60.z_2
                    sessionsSettings = publisher.c
                    val dependencies = s60.c_2.a
                    // All six values built from the publisher and captures are spilled before
                    // dependencies.b, the last suspension, and restored together at label 3.
                    value0 = installationId
                    value1 = publisher
                    value2 = sessionEvents
                    value3 = firebaseApp
                    value4 = sessionDetails
                    value5 = sessionsSettings
                    label = 3
                    subscribers = dependencies.b(this)
                    if (subscribers === suspended) {
                        return suspended
                    }
                }
                val subscriberMap = subscribers as Map<*, *>
                val firebaseInstallationId = installationId.a
                val firebaseAuthenticationToken = installationId.b
                val sessionId = sessionDetails.a
                val relatedSessionId = sessionDetails.b
                val sessionIndex = sessionDetails.c
                val sessionTimestamp = sessionDetails.d
                // Each key maps to a collection state. No entry gives
                // COLLECTION_SDK_NOT_INSTALLED, an entry whose a.b() is true gives
                // COLLECTION_ENABLED, and otherwise it is COLLECTION_DISABLED. CRASHLYTICS below
                // uses the same rule. For example, PERFORMANCE absent and CRASHLYTICS present with
                // a.b() false gives NOT_INSTALLED and DISABLED.
                val performance = subscriberMap[s60.d_2.PERFORMANCE] as i50.h_2?
                val disabled = r60.i.COLLECTION_DISABLED
                val enabled = r60.i.COLLECTION_ENABLED
                val notInstalled = r60.i.COLLECTION_SDK_NOT_INSTALLED
                val performanceState = if (performance == null) {
                    notInstalled
                } else if (performance.a.b()) {
                    enabled
                } else {
                    disabled
                }
                val crashlytics = subscriberMap[s60.d_2.CRASHLYTICS] as i50.h_2?
                val crashlyticsState = if (crashlytics == null) {
                    notInstalled
                } else if (crashlytics.a.b()) {
                    enabled
                } else {
                    disabled
                }
                // The two states and sessionsSettings.a() are packed into r60.j_2. That is sent
                // along with the four session fields and both parts of installationId.
                val samplingRate = sessionsSettings.a()
                val dataCollection = r60.j_2(performanceState, crashlyticsState, samplingRate)
                val sessionInfo = r60.h0_2(
                    sessionId,
                    relatedSessionId,
                    sessionIndex,
                    sessionTimestamp,
                    dataCollection,
                    firebaseInstallationId,
                    firebaseAuthenticationToken,
                )
                val applicationInfo = r60.b0_2.a(firebaseApp)
                val sessionEvent = r60.a0_2(sessionInfo, applicationInfo)
                r60.e0_2.g
                // A RuntimeException from publisher.d.B is logged with its stack trace and not
                // rethrown, so the job still completes with Unit. The success line, with the
                // session id, is logged only when B returns normally.
                try {
                    publisher.d.B(sessionEvent)
                    Log.d("SessionFirelogPublisher", "Successfully logged Session Start event: " + sessionId)
                } catch (e: RuntimeException) {
                    Log.e("SessionFirelogPublisher", "Error logging Session Start event to DataTransport: ", e)
                }
                return Unit
            }
        }
    }

    /**
     * Runs the copy built by create for scope p1, starting it with a successful Unit result so
     * that label 0 sees no failure.
     */
    public override operator fun invoke(p1: fd0.g0_2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as SessionCoroutine2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the captured fields into a new instance tied to completion. Types 0 and 3 also keep
     * value in the slot their body reads the scope from (value0 and value5); types 1, 2 and 4 drop
     * it.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (`$classType`) {
            0 -> {
                val `create` =
                    SessionCoroutine2(
                        value1 as GestureNode,
                        value2 as b3.l0_2,
                        value3 as GestureFilter,
                        value4 as GestureAxis,
                        value5 as GestureHandler,
                        capture0 as GestureHandler,
                        capture1 as GestureVelocity,
                        continuation,
                    )
                `create`.value0 = value
                return `create`
            }

            1 -> {
                return SessionCoroutine2(
                    value5 as ProductSyncRepository,
                    capture0 as ProductForSubmitHolder,
                    capture1 as String,
                    continuation,
                )
            }

            2 -> {
                return SessionCoroutine2(
                    value3 as SubmissionViewModel,
                    value4 as () -> Unit,
                    value5 as SubmissionForm,
                    capture0 as (String) -> Unit,
                    capture1 as (Throwable) -> Unit,
                    continuation,
                )
            }

            3 -> {
                val `create` =
                    SessionCoroutine2(capture0 as BarcodeScanViewModel, capture1 as ScanResult, continuation, 3)
                `create`.value5 = value
                return `create`
            }

            else -> {
                // Always builds the copy with classId 4. An instance made with any other classId
                // outside 0–3 therefore produces a type 4 copy, which runs the same session body.
                return SessionCoroutine2(capture0 as r60.e0_2, capture1 as r60.z_2, continuation, 4)
            }
        }
    }
}
