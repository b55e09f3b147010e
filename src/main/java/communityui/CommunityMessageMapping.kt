package communityui

import app.community5.LoadStatus
import app.community6.CommunityLikeUi
import app.community6.CommunityMessageUi
import app.community6.ComponentStyle
import app.community6.ErrorMessageStyle
import app.community6.PublishingMessageStyle
import app.community6.ReplyCountUi
import app.content2.Avatar
import app.dispatch4.toItemType
import app.text2.FromString
import app.ui.common2.toItemDescriptor
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The message as a discussion or thread shows it. A message still being published or whose publishing failed
 * takes the publishing or error style; a published one the [style] its list gives it.
 */
fun Avatar.toCommunityMessageUi(style: ComponentStyle): CommunityMessageUi = CommunityMessageUi(
    messageId,
    text,
    userAvatar.toItemType().iconResId,
    CommunityLikeUi(totalLikes.toItemDescriptor(), isLiked),
    ReplyCountUi(totalReplies),
    FromString(publishedAt.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))),
    when (status) {
        LoadStatus.PUBLISHING -> PublishingMessageStyle.PUBLISHING
        LoadStatus.ERROR -> ErrorMessageStyle.ERROR
        LoadStatus.PUBLISHED -> style
    },
)
