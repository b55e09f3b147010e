/*
 * Abstract ContentScreen subtype for profile screens, adding no members of its own.
 */
package app.navigation5;

public abstract class ProfileScreen extends ContentScreen {
}
