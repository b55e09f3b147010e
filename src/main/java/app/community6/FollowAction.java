/*
 * Click action naming a target id; equality and hashing use that id alone.
 */
package app.community6;

public final class FollowAction extends ClickAction {
    public final int targetId;

    public FollowAction(int targetId) {
        this.targetId = targetId;
    }

    public final String toString() {
        return s4.c_2.e(this.targetId, "Follow(id=", ")");
    }

    public final int hashCode() {
        // Integer.hashCode yields the id itself, keeping equal actions on equal hashes.
        return Integer.hashCode(this.targetId);
    }

    public final boolean equals(Object other) {
        // Identity first, then type, then id; any other class or a different id is unequal.
        if (this != other) {
            if (other instanceof FollowAction) {
                FollowAction that = (FollowAction) other;
                if (this.targetId == that.targetId) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
