/*
 * Picks one of twenty-seven short bodies by the integer kind fixed at construction, and casts the
 * stored target to the type that body expects. Every branch first passes the run input to
 * ResultChecks.throwIfFailure, before any side effect. Most branches return Unit. Kinds 4, 9, 12,
 * 17 and 20 return a computed value, and kind 8 may return null. A target of the wrong type for
 * its kind makes the cast throw ClassCastException.
 */
package app.tasks2

import android.graphics.Bitmap
import android.net.Uri
import android.os.VibrationEffect
import android.provider.BaseColumns
import android.provider.MediaStore
import app.coroutines.ResultChecks
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.FetchSunscreenProductsWorker
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.Callable

// Runs one of several small coroutine bodies, chosen by kind, against the given target.
class CoroutineTask(
    private val kind: Int,
    private val target: Any,
) {
    suspend fun run(input: Any?): Any? =
        when (kind) {
            0 -> {
                ResultChecks.throwIfFailure(input)
                (target as LoginEvent).analytics.tracker.track(
                    app.events.NamedEvent("backend_premium_check_error"),
                )
                Unit
            }
            1 -> {
                ResultChecks.throwIfFailure(input)
                (target as app.user.LoggedIn).start()
                Unit
            }
            2 -> {
                ResultChecks.throwIfFailure(input)
                val screenModel = target as app.network.AuthorizationScreenModel
                screenModel.handleAction(app.network.AuthorizationEffectHandler(screenModel, 4))
                Unit
            }
            3 -> {
                ResultChecks.throwIfFailure(input)
                val state = target as app.velrovio.BooleanState
                // Clears the flag only when it is true, so a false value is left without a write;
                // the cast throws if the value is null or not a Boolean.
                if (state.value as Boolean) {
                    state.value = false
                }
                Unit
            }
            4 -> {
                ResultChecks.throwIfFailure(input)
                val selector = target as app.barcode.GalleryQuery
                val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Asks the media provider for only the _ID column of external images, newest
                // modification first, and reads just the first row. A null cursor or an empty
                // result leaves latestId null, and use closes the cursor either way.
                val latestId =
                    selector.context.contentResolver
                        .query(
                            baseUri,
                            arrayOf(BaseColumns._ID),
                            null,
                            null,
                            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC ",
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
                            } else {
                                null
                            }
                        }

                // Appends the id as a path segment, so id 42 yields the images base URI followed
                // by "/42". A missing id returns null instead of a string.
                latestId
                    ?.toString()
                    ?.let { Uri.withAppendedPath(baseUri, it) }
                    ?.toString()
            }
            5 -> {
                ResultChecks.throwIfFailure(input)
                val journal = target as app.sync.DiskJournal
                // Locking on the journal keeps the initialized/closed check, the trim and the
                // rebuild in one critical section. Returning from the synchronized block skips the
                // work, but the branch still yields Unit.
                synchronized(journal) {
                    if (!journal.initialized || journal.closed) {
                        return@synchronized
                    }
                    try {
                        journal.trimToSize()
                    } catch (e: IOException) {
                        // A trim failure only records trimFailed and falls through, so the rebuild
                        // check still runs.
                        journal.trimFailed = true
                    }
                    try {
                        // Rebuild happens once 2000 or more operations have accumulated; at 1999
                        // the journal is left as it is.
                        if (journal.operationCount >= 2000) {
                            journal.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        journal.rebuildFailed = true
                        // After a failed rebuild, rebuildFailed is set and the writer is replaced
                        // with a buffer over DiscardingSink.
                        journal.journalWriter = app.streams.Sinks.buffer(app.streams.DiscardingSink())
                    }
                }
                Unit
            }
            6 -> {
                ResultChecks.throwIfFailure(input)
                val controller = target as app.haptics.VibrationController
                // Twelve slots hold six pairs. Each pair is 150 ms at amplitude 0 followed by 75
                // ms at a rising strength, 1350 ms in total.
                val timings = LongArray(12)
                val amplitudes = IntArray(12)
                for (i in 0 until 6) {
                    // Integer division gives 42, 85, 127, 170, 212 and 255 for i = 0..5, so the
                    // last pulse is at the full amplitude of 255.
                    val strength = (i + 1) * 255 / 6
                    timings[i * 2] = 150
                    timings[i * 2 + 1] = 75
                    amplitudes[i * 2] = 0
                    amplitudes[i * 2 + 1] = strength
                }
                // A repeat index of -1 plays the waveform once; the effect is only stored on the
                // controller here, not played.
                controller.vibrationEffect = VibrationEffect.createWaveform(timings, amplitudes, -1)
                Unit
            }
            7 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as app.authorization.EmailAuthorizationViewModel
                val state = vm.currentState()
                // When the verify-code state's email matches the view model's email, action 3 is
                // dispatched. Otherwise step is set to 3 before action 2 is dispatched.
                if ((state as verification.VerifyCodeState).email == vm.email) {
                    vm.handleAction(app.callbacks.DispatchingFunction(vm, 3))
                } else {
                    vm.step.value = 3
                    vm.handleAction(app.callbacks.DispatchingFunction(vm, 2))
                }
                Unit
            }
            8 -> {
                ResultChecks.throwIfFailure(input)
                (target as amplitude.identity.TaskHolder)
                    .getExternalDir(app.storage.DirectoryType.CAPTURE_IDENTIFICATION_PHOTOS)
                    ?.let { dir ->
                        if (dir.isDirectory) dir.listFiles()?.forEach { it.delete() }
                        // Only the directory's direct entries are deleted, and File.delete fails
                        // on a non-empty subdirectory. A null directory makes this branch return
                        // null rather than Unit.
                        Unit
                    }
            }
            9 -> {
                ResultChecks.throwIfFailure(input)
                (target as Callable<*>).call()
            }
            10 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as dispatch.BarcodeNotFoundScreenModel
                val barcodeFormat = vm.barcodeFormat
                val barcodeValue = vm.barcodeValue
                // The submit-product event needs both a barcode value and its format; if either
                // string is empty, nothing is sent.
                if (barcodeValue.length > 0 && barcodeFormat.length > 0) {
                    vm.sendEvent(
                        barcode3.OpenSubmitProduct(
                            barcode = barcodeValue,
                            barcodeType = barcodeFormat,
                        ),
                    )
                }
                Unit
            }
            11 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as location.UvPermissionViewModel
                vm.handleAction(location.PermissionCallback(vm, 2))
                Unit
            }
            12 -> {
                ResultChecks.throwIfFailure(input)
                // A random UUID string is hashed with SHA-256, and each of the 32 digest bytes
                // becomes two lowercase hex digits, so the nonce always has 64 characters. A byte
                // of 10 becomes "0a" and a byte of -1 becomes "ff".
                val anonymousId =
                    UUID
                        .randomUUID()
                        .toString()
                        .let { name ->
                            MessageDigest
                                .getInstance("SHA-256")
                                .digest(name.toByteArray())
                                .fold("") { str, it -> str + "%02x".format(it) }
                        }.let { app.signin.NonceCredentialOption(it) }
                val emptyList = ArrayList<app.signin.NonceCredentialOption>()
                emptyList.add(anonymousId)
                app.credential.CredentialRequest(emptyList.toList())
            }
            13 -> {
                ResultChecks.throwIfFailure(input)
                app.util.Helpers.tag(app.logging.Logger.DEFAULT, "SKIN_HELPER")
                java.util.Objects.toString(app.skinhelper.SkinHelperTabScreen.pendingResult.value)
                app.diagnostics.DebugLog.flush()
                // The pending result is delivered only when present and is then cleared, so a
                // second run finds null and emits nothing.
                app.skinhelper.SkinHelperTabScreen.pendingResult.value?.let {
                    val vm = target as app.skinhelper.SkinHelperViewModel
                    vm.emitEffect(app.login2.OnBannerResult(it))
                    app.skinhelper.SkinHelperTabScreen.pendingResult.value = null
                }
                Unit
            }
            14 -> {
                ResultChecks.throwIfFailure(input)
                app.util.Helpers.tag(app.logging.Logger.DEFAULT, "HOME")
                java.util.Objects.toString(app.flow2.HomeTab.pendingResult.value)
                app.diagnostics.DebugLog.flush()
                val vm = target as app.flow2.ProductViewModel
                // Unlike kind 13, this branch emits the effect even when the pending value is
                // null, and then clears it.
                val state = app.flow2.HomeTab.pendingResult.value
                vm.emitEffect(app.explore.Any(state))
                app.flow2.HomeTab.pendingResult.value = null
                Unit
            }
            15 -> {
                ResultChecks.throwIfFailure(input)
                // Work is enqueued under the unique name "FetchSunscreenProductsWorker" as a
                // DelegatingWorker request whose input is built from the
                // FetchSunscreenProductsWorker class. The holder's instance must be a
                // DefaultWorkScheduler, or the cast throws.
                val vm = target as app.resume2.SunscreenViewModel
                (vm.services.workSchedulerHolder.instance as app.common.DefaultWorkScheduler).enqueueUnique(
                    "FetchSunscreenProductsWorker",
                    app.workrequest
                        .RequestBuilder(DelegatingWorker::class.java)
                        .setInput(app.worker.DelegateData.forWorker(FetchSunscreenProductsWorker::class))
                        .build(),
                )
                Unit
            }
            16 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as mysterybox.ui.MysteryLootBoxViewModel
                vm.handleAction(app.actions.LootBoxAction(vm, 28))
                Unit
            }
            17 -> {
                // Returns a copy with the source bitmap's config and mutability. A bitmap whose
                // config is null yields null instead of a copy.
                ResultChecks.throwIfFailure(input)
                (target as Bitmap).let { bitmap ->
                    bitmap.config?.let { config -> bitmap.copy(config, bitmap.isMutable) }
                }
            }
            18 -> {
                ResultChecks.throwIfFailure(input)
                (target as app.renrator.ui.ProductRenraTorViewModel).controller.refresh()
                Unit
            }
            19 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as app.peltavia.screen.PeltaViaDetailsViewModel
                // Only tab ordinals 0 and 1 map to a page. Any later ordinal throws
                // NoWhenBranchMatchedException before any event is sent.
                val page =
                    when (vm.tab.ordinal) {
                        0 -> app.markers.FirstTabPage
                        1 -> app.markers.SecondTabPage
                        else -> throw NoWhenBranchMatchedException()
                    }
                vm.sendEvent(page)
                Unit
            }
            20 -> {
                ResultChecks.throwIfFailure(input)
                (target as app.scan.ScanViewModel).lastResult
            }
            21 -> {
                ResultChecks.throwIfFailure(input)
                // The state value must be a ReviewDetailsState. The edit screen opens only when
                // the review is not locked, using the view model's product id and the review's own
                // id.
                val vm = target as userreview.screen.ReviewViewModel
                (vm.state().value as review.ui.ReviewDetailsState).takeIf { !it.locked }?.let {
                    vm.sendEvent(review.ui.OpenEdit(vm.productId, it.review.id))
                }
                Unit
            }
            22 -> {
                ResultChecks.throwIfFailure(input)
                Unit
            }
            23 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as app.skinhelper2.SkinHelperViewModel
                vm.emitEffect(app.suggestion.ui.StartEffect)
                Unit
            }
            24 -> {
                ResultChecks.throwIfFailure(input)
                (target as app.screen5.PreviewRef).handleAction(
                    app.notification3.MotionLambda(11),
                )
                Unit
            }
            25 -> {
                ResultChecks.throwIfFailure(input)
                val vm = target as app.resume2.ProfileViewModel
                vm.handleAction(app.resume2.ActionHandler(vm, 6))
                Unit
            }
            else -> {
                // Every kind outside 0 to 25, negatives included, lands here.
                ResultChecks.throwIfFailure(input)
                val vm = target as app.flow7.ProfileViewModel
                vm.sendEvent(app.login2.LoginEvent)
                Unit
            }
        }
}
