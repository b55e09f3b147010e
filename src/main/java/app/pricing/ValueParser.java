/*
 * Parses a number from text, and formats an amount together with a text.
 */
package app.pricing;

public interface ValueParser {

    Double parseNumber(String text);

    String formatValue(String text, double amount);
}
