/*
 * Marker interface passed as the class key when ViewModelCleaner.onCleared unwraps its component.
 */
package di;

public interface ViewModelEntryPoint {}
