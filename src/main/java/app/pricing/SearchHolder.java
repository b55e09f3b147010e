/*
 * Holds a DerivedSerialObject that each instance builds with
 * AbstractUntypedDecoder.buildJsonConfiguration from ProductScreenLambda(25).
 */
package app.pricing;

import app.productui2.AbstractUntypedDecoder;
import app.serialization5.DerivedSerialObject;
import app.ui.nav.ProductScreenLambda;

public final class SearchHolder {

   public final DerivedSerialObject state = AbstractUntypedDecoder.buildJsonConfiguration(new ProductScreenLambda(25));
}
