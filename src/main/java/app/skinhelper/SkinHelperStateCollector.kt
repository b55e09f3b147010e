package app.skinhelper

import app.chat.model.onSendStatusSubscribed
import kotlinx.coroutines.flow.onSubscription

// Mode 0 collects the item list, any other mode collects the send status.
class SkinHelperStateCollector(
    private val owner: SkinHelperViewModel,
    private val mode: Int,
) {

    /**
     * This suspends while collecting. Each call creates a new handler with the matching mode.
     */
    suspend operator fun invoke() {
        when (mode) {
            0 -> owner.repository.items
                .collect(SkinHelperEventHandler(owner, 0))

            else -> owner.repository.sendStatus
                .onSubscription(onSendStatusSubscribed)
                .collect(SkinHelperEventHandler(owner, 1))
        }
    }
}
