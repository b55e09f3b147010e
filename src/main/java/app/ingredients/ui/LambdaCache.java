/*
 * Wraps each of the two ComposeLambda singletons in an f2.d_2 with its own fixed key, once, when
 * the class is initialized.
 */
package app.ingredients.ui;

public abstract class LambdaCache {
    public static final f2.d_2 arrowIconStyle;

    static {
        final ComposeLambda arrowIcon = ComposeLambda.arrowIcon;
        arrowIconStyle = new f2.d_2(arrowIcon, false, 182890177);

        final ComposeLambda noRiskLabel = ComposeLambda.noRiskLabel;
        final f2.d_2 noRiskLabelStyle = new f2.d_2(noRiskLabel, false, -864647177);
    }
}
