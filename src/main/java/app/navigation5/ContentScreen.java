/*
 * Abstract base for content screens that extends AppUtils and adds no members.
 */
package app.navigation5;

import app.util5.AppUtils;

public abstract class ContentScreen extends AppUtils {
}
