/*
 * Abstract ContentScreen subtype grouping community screens, with no members of its own.
 */
package app.navigation5;

public abstract class CommunityScreen extends ContentScreen {
}
