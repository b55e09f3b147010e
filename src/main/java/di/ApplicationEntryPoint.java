/*
 * Marker interface passed as the class key when unwrapping the application component.
 */
package di;

public interface ApplicationEntryPoint {}
