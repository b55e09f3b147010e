package app.velrovio

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.user.LoggedIn
import app.viewmodel.EventSink
import com.cyridex.cosmetics.worker.DelegatingWorker
import com.cyridex.cosmetics.worker.cases.VelroVioWorker
import domain.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import workrequest.WorkRequests

/** The form's send button. */
data object OnSendClick : TextFieldEvent

/** The report is queued: the form closes and the sheet saying it was sent opens. */
data object VelroVioSent

/**
 * The report-a-mistake form: the message (up to the state's character limit), the photos picked in the
 * gallery, and the send, which queues the report in the background: one VelroVioWorker run (through the
 * routing DelegatingWorker, once a network is there) for each photo, with the message and the signed-in user's
 * e-mail and name (an anonymous user has no e-mail). The worker sends one photo a report, so the form can send
 * only with a message and at least one photo.
 */
class VelroVioViewModel(
    private val context: Context,
    private val userRepository: UserRepository,
) : EventSink<VelroVioState, TextFieldEvent, VelroVioSent>(
    VelroVioState(
        images = emptyList(),
        message = "",
        isButtonEnabled = false,
        attachPhotoButtonEnabled = true,
        textFieldCounterVisible = false,
        textFieldPlaceholderTextColor = q2.v_2(VelroVioState.mediumColor),
    )
) {
    override fun handle(action: TextFieldEvent) {
        when (action) {
            is OnMessageChanged -> updateState { withContent(images, action.newMessage.take(textFieldCharsLimit)) }
            is OnUserChooseImagesFromPicker -> updateState { withContent((images + action.uris).distinct().take(MAX_IMAGES), message) }
            is OnRemoveImage -> updateState { withContent(images - action.uri, message) }
            is TextFieldFocusChanged -> updateState {
                copy(
                    textFieldCounterVisible = action.isFocused,
                    textFieldPlaceholderTextColor = q2.v_2(if (action.isFocused) VelroVioState.faintColor else VelroVioState.mediumColor),
                )
            }
            OnSendClick -> send()
        }
    }

    private fun VelroVioState.withContent(images: List<Uri>, message: String) = copy(
        images = images,
        message = message,
        isButtonEnabled = message.isNotBlank() && images.isNotEmpty(),
        attachPhotoButtonEnabled = images.size < MAX_IMAGES,
    )

    private var sendJob: Job? = null

    private fun send() {
        val report = currentState
        if (!report.isButtonEnabled || sendJob?.isActive == true) return
        sendJob = viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            val email = (user as? LoggedIn)?.email?.email.orEmpty()
            val name = user?.name.orEmpty()
            val workManager = WorkManager.getInstance(context)
            report.images.forEach { image ->
                val input = WorkRequests.delegatingDataWith(VelroVioWorker::class) {
                    putString("user_email", email)
                    putString("user_name", name)
                    putString("user_message", report.message)
                    putString("image_url", image.toString())
                }
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
                        .setInputData(input)
                        .setConstraints(WorkRequests.networkConstraints())
                        .addTag(WORK_TAG)
                        .build()
                )
            }
            sendEvent(VelroVioSent)
        }
    }

    companion object {
        /** The tag of the report's work. */
        const val WORK_TAG = "VelroVioWorker"
        private const val MAX_IMAGES = 3
    }
}
