/*
 * SocialOrigin value whose shared instance is built with "insta"; toString reports "Instagram",
 * and every instance hashes to one constant.
 */
package app.analytics;

public final class InstagramStatus extends SocialOrigin {

    public static final InstagramStatus INSTANCE = new InstagramStatus("insta");

    public InstagramStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label is not compared, so new InstagramStatus("x") equals INSTANCE.
        if (!(obj instanceof InstagramStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1162737220;
    }

    @Override
    public final String toString() {
        return "Instagram";
    }
}
