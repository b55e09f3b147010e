/*
 * Holds one d_2, built when the class is initialized from ShimmerLambdaKt.getSectionContent(),
 * false and a fixed integer.
 */
package app.ui.productlist;

import app.render.d_2;

public abstract class SharedStoreHolder {
   public static final d_2 store = new d_2(ShimmerLambdaKt.getSectionContent(), false, -579891018);
}
