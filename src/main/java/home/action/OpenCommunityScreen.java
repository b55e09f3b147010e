/*
 * A UiEvent with no fields. Every instance equals every other, and both hashing and text use the
 * fixed CommunityScreenUi.GUIDELINES value.
 */
package home.action;

import community.CommunityScreenUi;

public final class OpenCommunityScreen extends UiEvent {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OpenCommunityScreen;
    }

    public final int hashCode() {
        // The hash is taken from a constant, so all instances share it, which matches equals.
        return CommunityScreenUi.GUIDELINES.hashCode();
    }

    public final String toString() {
        return "OpenCommunityScreen(communityScreenUi=" + CommunityScreenUi.GUIDELINES + ")";
    }
}
