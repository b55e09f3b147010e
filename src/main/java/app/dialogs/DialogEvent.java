package app.dialogs;

/**
 * Marker type for dialog events; it declares no methods.
 */
public interface DialogEvent {

}
