/*
 * Empty text message placeholder: ids of -1, empty text, a fixed avatar and false.
 */
package app.community6;

import app.content2.MessageId;
import app.content2.MessageId2;
import app.user.UserAvatar;

public abstract class PlaceholderState {
    public static final CommunityTextMessageUi EMPTY = new CommunityTextMessageUi(new MessageId2(-1L, new MessageId(-1)), "", UserAvatar.HIPPOPOTAMUS, false);
}
