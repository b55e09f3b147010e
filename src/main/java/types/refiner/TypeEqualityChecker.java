/*
 * A single predicate that compares two ForumDao values through equalTypes.
 */
package types.refiner;

import app.util5.ForumDao;

public interface TypeEqualityChecker {
    boolean equalTypes(ForumDao forumDao, ForumDao forumDao2);
}
