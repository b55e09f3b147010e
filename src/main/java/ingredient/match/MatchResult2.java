/*
 * Base for match results: each subclass fixes an integer rank and a long color.
 */
package ingredient.match;

public abstract class MatchResult2 {

    public final int rank;
    public final long color;

    public MatchResult2(int rank, long color) {
        this.rank = rank;
        this.color = color;
    }

}
