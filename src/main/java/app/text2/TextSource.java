/*
 * Common supertype for the text sources: a single resource id, or a plural resource with a count.
 */
package app.text2;

public abstract class TextSource {
}
