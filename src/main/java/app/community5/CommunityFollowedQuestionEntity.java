package app.community5;

/**
 * Identifies a followed community question by its questionId; equality, hashing and the string
 * form all use only that id.
 */
public final class CommunityFollowedQuestionEntity {
    public final int questionId;

    public CommunityFollowedQuestionEntity(int questionId) {
        this.questionId = questionId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommunityFollowedQuestionEntity)) {
            return false;
        }
        // Two instances with the same questionId are equal even if they are different objects,
        // which keeps them consistent with hashCode in sets and maps.
        if (this.questionId != ((CommunityFollowedQuestionEntity)(Object)obj).questionId) {
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.questionId);
    }

    @Override
    public final String toString() {
        int i = this.questionId;
        return "CommunityFollowedQuestionEntity(questionId=" + i + ")";
    }
}
