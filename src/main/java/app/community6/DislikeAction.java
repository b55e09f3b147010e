/*
 * Chat action carrying the id of its target, with value equality and hashing on that id alone.
 */
package app.community6;

public final class DislikeAction extends ChatAction {
    public final int targetId;

    public DislikeAction(int targetId) {
        this.targetId = targetId;
    }

    public final String toString() {
        return s4.c_2.e(this.targetId, "Dislike(id=", ")");
    }

    public final int hashCode() {
        // Integer.hashCode returns the id itself, so two actions with equal ids hash alike, as
        // equals requires.
        return Integer.hashCode(this.targetId);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DislikeAction) {
                DislikeAction that = (DislikeAction) other;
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
