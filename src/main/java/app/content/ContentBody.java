package app.content;

import app.ui.components3.EmptyHeaders;
import app.ui.components3.Headers;
import app.ui.components3.PayloadInfo;

public abstract class ContentBody {
    /**
     * By default there is no payload info and the headers are empty.
     */
    public PayloadInfo getPayloadInfo() {
        return null;
    }

    public Headers getDefaultHeaders() {
        return EmptyHeaders.INSTANCE;
    }

    /**
     * Boxed, so a subclass can return null.
     */
    public abstract Long getContentLength();
}
