/*
 * Empty abstract class with no fields or methods.
 */
package app.base3;

public abstract class AbstractBase {}
