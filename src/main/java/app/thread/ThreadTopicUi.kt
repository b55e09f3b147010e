/*
 * Pairs a thread's topic message with a loading flag.
 */
package app.thread

import app.community6.CommunityMessageUi

data class ThreadTopicUi(
    val message: CommunityMessageUi,
    val isLoading: Boolean,
)
