/*
 * Click action naming a target id, with equality and hash taken from that id alone.
 */
package app.community6;

public final class UnfollowAction extends ClickAction {
    public final int targetId;

    public UnfollowAction(int targetId) {
        this.targetId = targetId;
    }

    public final String toString() {
        return s4.c_2.e(this.targetId, "UnFollow(id=", ")");
    }

    public final int hashCode() {
        // Integer.hashCode gives back the id, so equal ids always hash alike.
        return Integer.hashCode(this.targetId);
    }

    public final boolean equals(Object other) {
        // A FollowAction with the same id is still unequal, as the type check fails first.
        if (this != other) {
            if (other instanceof UnfollowAction) {
                UnfollowAction that = (UnfollowAction) other;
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
