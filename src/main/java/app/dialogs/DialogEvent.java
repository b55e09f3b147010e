package app.dialogs;

/**
 * Marker type for dialog events; it declares no methods.
 */
public interface DialogEvent {
    /** The banner page has started loading (again). */
    DialogEvent PageStarted = new DialogEvent() {
        @Override public String toString() { return "PageStarted"; }
    };

    /** The user pressed back on the banner screen. */
    DialogEvent BackPressed = new DialogEvent() {
        @Override public String toString() { return "BackPressed"; }
    };

}
