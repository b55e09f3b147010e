/*
 * Abstract b_2 subtype that groups navigation item styles and declares no members.
 */
package app.navigation2;

import ra.b_2;

public abstract class NavigationItem extends b_2 {
}
