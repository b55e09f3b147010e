/*
 * Abstract base that groups chat actions under b_2 and adds no members.
 */
package app.navigation2;

import ra.b_2;

public abstract class ChatAction extends b_2 {
}
