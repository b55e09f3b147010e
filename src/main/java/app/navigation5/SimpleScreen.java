/*
 * Abstract base for simple screens that extends AppUtils and declares no members.
 */
package app.navigation5;

import app.util5.AppUtils;

public abstract class SimpleScreen extends AppUtils {
}
