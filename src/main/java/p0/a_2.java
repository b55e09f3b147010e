/*
 * An immutable map key that pairs a lifecycle owner with a g0.a_2 camera id. Both parts must be
 * non-null. Equality and hashing use both parts, so one owner with two camera ids gives two
 * distinct keys.
 */
package p0;

import androidx.lifecycle.LifecycleOwner;

public final class a_2 {
    public final LifecycleOwner a;
    public final g0.a_2 b;

    public a_2(LifecycleOwner owner, g0.a_2 cameraId) {
        // The owner is checked first, so when both arguments are null the message names
        // lifecycleOwner.
        if (owner != null) {
            this.a = owner;
            if (cameraId != null) {
                this.b = cameraId;
                return;
            }
            throw new NullPointerException("Null cameraId");
        }
        throw new NullPointerException("Null lifecycleOwner");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            if (this.a.equals(other.a) && this.b.equals(other.b)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: an owner hash of 1000003 makes the left side 0, so the result equals the camera
        // id's hash.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    public final String toString() {
        return "Key{lifecycleOwner=" + this.a + ", cameraId=" + this.b + "}";
    }
}
