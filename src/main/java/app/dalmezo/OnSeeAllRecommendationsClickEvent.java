/*
 * A review event that carries no data, exposed as INSTANCE. Since it has no fields, equality
 * checks only the type, the hash code is a fixed constant, and toString prints
 * OnSeeAllRecommendationsClick.
 */
package app.dalmezo;

public final class OnSeeAllRecommendationsClickEvent implements ReviewEvent {

    public static final OnSeeAllRecommendationsClickEvent INSTANCE = new OnSeeAllRecommendationsClickEvent();

    public OnSeeAllRecommendationsClickEvent() {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSeeAllRecommendationsClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1869497476;
    }

    @Override
    public final String toString() {
        return "OnSeeAllRecommendationsClick";
    }
}
