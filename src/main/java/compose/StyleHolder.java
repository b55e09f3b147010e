/*
 * One shared f2.d_2 built once from FadeInTransitionKt's fade-in transition.
 */
package compose;

public abstract class StyleHolder {
    public static final f2.d_2 defaultStyle = new f2.d_2(FadeInTransitionKt.getFadeInTransition(), false, 1363468574);
}
