/*
 * Abstract class that declares no fields, constructors or methods.
 */
package app.camera3;

public abstract class UpdateProgressBase {
}
