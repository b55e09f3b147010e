/*
 * Abstract base for navigation screens and dialogs, extending AppUtils without adding members.
 */
package app.navigation5;

import app.util5.AppUtils;

public abstract class NavigationScreen extends AppUtils {
}
