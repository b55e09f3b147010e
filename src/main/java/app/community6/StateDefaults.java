/*
 * Builds a loading message template and 25 placeholder copies of it at class load, each copy
 * differing only in its ids.
 */
package app.community6;

import app.content2.MessageId;
import app.content2.MessageId2;
import app.dispatch4.UiHelpers;
import app.model2.BasicDigit;
import app.text2.FromString;
import app.user.UserAvatar;
import kotlin.collections.z_2;
import t90.d_2;

public abstract class StateDefaults {
    /**
     * Must stay above the static block, which reads it during class initialization.
     */
    public static final CommunityMessageUi DEFAULT_STATE = new CommunityMessageUi(
            new MessageId2(-100L, new MessageId(100)),
            "Loading",
            app.dispatch4.AvatarMappingKt.toItemType(UserAvatar.DEER).iconResId,
            new CommunityLikeUi(new BasicDigit(0, ""), false),
            new ReplyCountUi(0),
            new FromString(""),
            PublishingMessageStyle.PUBLISHING);
    public static final d_2 PLACEHOLDER_MESSAGES;

    static {
        d_2 states = z_2.b();

        for (int i = 0; i < 25; i++) {
            // Example: i = 0 gives MessageId2(1, MessageId(0)), i = 24 gives MessageId2(25,
            // MessageId(24)); every other field is copied from the template.
            states.add(DEFAULT_STATE.copy(new MessageId2(i + 1, new MessageId(i)), DEFAULT_STATE.getText(), DEFAULT_STATE.getCircleAvatarResId(), DEFAULT_STATE.getLike(), DEFAULT_STATE.getReply(), DEFAULT_STATE.getPublishedAt(), DEFAULT_STATE.getType()));
        }
        PLACEHOLDER_MESSAGES = (d_2) z_2.a(states);
    }
}
