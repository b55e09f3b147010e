package app.screen6;

/**
 * Wraps SearchIcons.iconContent once in a static f2.d_2 with a fixed key.
 */
public abstract class IconLambdaCache {
    public static final f2.d_2 iconLambda;

    static {
        SearchIcons icon = SearchIcons.iconContent;
        iconLambda = new f2.d_2(icon, false, -1058812286);
    }
}
