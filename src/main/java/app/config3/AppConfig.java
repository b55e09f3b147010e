/*
 * Holds one shared f2.d_2, built once at class load from the skeleton item with the flag false.
 */
package app.config3;

public abstract class AppConfig {
    public static final f2.d_2 defaultCache = new f2.d_2(SkeletonItemKt.getSkeletonItem(), false, -745441339);
}
