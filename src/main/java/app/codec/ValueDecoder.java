/*
 * Empty marker interface; RenderHost.readNode returns values of this type.
 */
package app.codec;

public abstract interface ValueDecoder {
}
