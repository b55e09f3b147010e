/*
 * Wraps the two SearchVisibility contents in static f2.d_2 instances, each with its own fixed key,
 * once, at class initialization.
 */
package app.screen6;

public abstract class TextLambdaCache {
    public static final f2.d_2 firstLambda;
    public static final f2.d_2 secondLambda;

    static {
        SearchVisibility first = SearchVisibility.firstContent;
        firstLambda = new f2.d_2(first, false, 449446414);

        SearchVisibility second = SearchVisibility.secondContent;
        secondLambda = new f2.d_2(second, false, -138175995);
    }
}
