/*
 * Converts the JSON value at the reader into a parsed object, applying a scale factor.
 */
package app.lottie.parser;

import json.JsonReader;

public interface ValueConverter {
    Object convert(JsonReader jsonReader, float scale);
}
