/*
 * Wraps the chat content and chat preview function objects in d_2 holders, and keeps only the
 * first in a field.
 */
package app.chat.list;

import app.render.d_2;

public abstract class ChatStyleHolder {
    public static final d_2 chatStyle = new d_2(ChatContentProvider.instance, false, -93574734);

    static {
        new d_2(ChatPreviewContent.INSTANCE, false, 865922417);
    }
}
