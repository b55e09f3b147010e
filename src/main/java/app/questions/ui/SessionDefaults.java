/*
 * Keeps one static default, built once from DividerItemLambda.INSTANCE, false and a fixed int.
 */
package app.questions.ui;

public abstract class SessionDefaults {
    public static final f2.d_2 defaultConfig = new f2.d_2(DividerItemLambda.INSTANCE, false, -1141880163);
}
