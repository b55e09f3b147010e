/*
 * ScreenModelProvider subclass adding nothing; the host goes straight to the superclass.
 */
package app.screen5;

import app.viewmodel.ScreenModelProvider;

public final class PreviewRef extends ScreenModelProvider {
    public PreviewRef(Object host) {
        super(host);
    }
}
