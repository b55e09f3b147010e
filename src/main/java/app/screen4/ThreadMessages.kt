package app.screen4

import app.community2.toAvatar
import app.community5.CommunityMessageEntity
import app.community6.CommunityMessageUi
import app.community6.ThreadStyle
import app.community6.ThreadTopicStyle
import app.content2.Avatar
import communityui.toCommunityMessageUi

/** The thread's head as the app holds it (the message the thread answers). */
fun CommunityMessageEntity.toMessage(): Avatar = toAvatar(null)

/** A thread's message as app/resume2/SwitchSuspendFunction maps it (kind 26): a reply, or the thread's head. */
fun Avatar.toUi(): CommunityMessageUi = toCommunityMessageUi(if (isThread) ThreadStyle.THREAD else ThreadTopicStyle.THREAD_TOPIC)
